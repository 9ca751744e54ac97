package unnamed;

import android.view.View;
import android.widget.TextView;

/** A row of the users list. */
public final class UserViewHolder extends ViewHolderBase {
    public TextView nameText;

    public UserViewHolder(View view) {
        super(view);
    }
}
