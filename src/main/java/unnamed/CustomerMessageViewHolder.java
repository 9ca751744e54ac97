package unnamed;

import android.view.View;
import android.widget.TextView;

/** Row of the customer messages list. */
public final class CustomerMessageViewHolder extends ViewHolderBase {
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
