package unnamed;

import android.view.View;

/** A row of the users list. */
public final class UserViewHolder extends ViewHolderBase {
    public UserViewHolder(View view) {
        super(view);
    }
}
