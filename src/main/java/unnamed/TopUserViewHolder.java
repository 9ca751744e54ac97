package unnamed;

import android.view.View;
import android.widget.TextView;

/** A row of the top buyers list: rank, name and total purchases. */
public final class TopUserViewHolder extends ViewHolderBase {
    public TextView rankText;
    public TextView userNameText;
    public TextView totalPurchasesText;

    public TopUserViewHolder(View view) {
        super(view);
    }
}
