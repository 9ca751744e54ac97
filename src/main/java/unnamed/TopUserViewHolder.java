package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the top buyers list: rank, name and total purchases. */
public final class TopUserViewHolder extends RecyclerView.ViewHolder {
    public TextView rankText;
    public TextView userNameText;
    public TextView totalPurchasesText;

    public TopUserViewHolder(View view) {
        super(view);
    }
}
