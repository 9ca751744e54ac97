/*
 * Holds the six text views of one customer message row; the constructor sets none of them, so each
 * stays null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the customer messages list. */
public final class CustomerMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView numberView;
    public TextView messageView;
    public TextView timestampView;
    public TextView emailView;
    public TextView phoneView;

    public CustomerMessageViewHolder(View itemView) {
        super(itemView);
    }
}
