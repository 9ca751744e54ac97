/*
 * Array adapter whose behavior is fixed by the constructor used. The category constructor renders
 * spinner dropdown rows with readable dispute-category labels and a fixed text color. The general
 * constructor keeps the default views and reports positions as stable ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import tellalin.malipo.activities.UserDisputesActivity;

public final class DisputeTypeAdapter extends ArrayAdapter {
    // 0: plain adapter with stable ids; 1: dispute category labels
    public final int variant;

    /**
     * Sets variant 1, so getView relabels each row, while item ids and stable-id reporting come
     * from the base adapter.
     */
    public DisputeTypeAdapter(UserDisputesActivity activity, UserDisputesActivity context, String[] categories) {
        super(context, android.R.layout.simple_spinner_dropdown_item, categories);
        this.variant = 1;
    }

    @Override
    public long getItemId(int i) {
        switch (this.variant) {
            case 0:
                // The position itself serves as the id, which matches hasStableIds returning true
                // for this variant.
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.variant) {
            case 1: {
                View view2 = super.getView(i, view, viewGroup);
                if (view2 instanceof TextView) {
                    TextView textView = (TextView) view2;
                    // The label comes from the activity's category table at the same position, not
                    // from the adapter's own item, so that table must have at least as many
                    // entries as the adapter.
                    String category = UserDisputesActivity.DISPUTE_CATEGORIES[i];
                    // Underscores become spaces and surrounding whitespace is trimmed, e.g.
                    // "LATE_PAYOUT_" shows as "LATE PAYOUT"; a null entry shows as empty text.
                    textView.setText(category == null ? "" : category.replace('_', ' ').trim());
                    textView.setTextColor(Color.rgb(15, 23, 42));
                }
                return view2;
            }
            default:
                return super.getView(i, view, viewGroup);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (this.variant) {
            case 0:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    /**
     * General constructor for variant 0: default row views and positions used as stable ids.
     */
    public DisputeTypeAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.variant = 0;
    }
}
