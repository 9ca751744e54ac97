// Stand-in for the item click listener of AndroidX AppCompat AppCompatSpinner's dropdown popup.
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final SpinnerPopupWindow popup;
    public final int kind;

    public SpinnerItemListener(SpinnerPopupWindow popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    /** Selects the item in the spinner and closes the dropdown. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DropdownSpinner spinner = popup.spinner;
        spinner.setSelection(position);
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(view, position, popup.adapter.getItemId(position));
        }
        popup.dismiss();
    }
}
