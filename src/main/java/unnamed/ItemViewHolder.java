package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views start null; the constructor does not look them up.
     */
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView amountView;
    public TextView statusView;
    public TextView dateView;

    /**
     * Returns the value as-is when it carries visible content, or a placeholder
     * when it is null or blank.
     */
    public static String formatValue(String value) {
        // trim() removes only characters up to U+0020, so a value of non-breaking spaces alone is
        // returned unchanged.
        if (value == null || value.trim().isEmpty()) {
            return "N/A";
        }
        return value;
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
