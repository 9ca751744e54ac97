package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the users list. */
public final class UserViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public UserViewHolder(View view) {
        super(view);
    }
}
