package unnamed;

import android.view.View;
import android.widget.AdapterView;

import tellalin.malipo.activities.EducationalSellPdfActivity;

/**
 * The sell screen's two spinners: kind 0 is the category, which rebuilds its inputs (and picks a
 * default format); kind 1 is the format, which clears the chosen file.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EducationalSellPdfActivity activity;
    public final int kind;

    public ItemSelectedListener(EducationalSellPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                activity.showFieldsForCategory(String.valueOf(parent.getItemAtPosition(position)));
                activity.resetSelection();
                return;
            default:
                activity.resetSelection();
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
