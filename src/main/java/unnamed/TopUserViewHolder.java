package unnamed;

import android.view.View;
import android.widget.TextView;

/** A row of the top buyers list; the adapter looks its rank view up. */
public final class TopUserViewHolder extends ViewHolderBase {
    public TextView rankText;

    public TopUserViewHolder(View view) {
        super(view);
    }
}
