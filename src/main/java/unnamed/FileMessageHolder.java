package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row of a chat message that carries a file; its owner gives the context for the download. */
public final class FileMessageHolder extends RecyclerView.ViewHolder {
    public final Owner owner;

    public FileMessageHolder(Owner owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    /** The list that shows the row. */
    public static final class Owner {
        public final Context context;

        public Owner(Context context) {
            this.context = context;
        }
    }
}
