/*
 * Holds one history row's text views, each looked up once when the holder is built from its row
 * view. owner keeps a reference to the MultiTypeAdapter that created it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.R;

/** A row of the secure transaction history. */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView chipView;
    public final TextView timeView;
    public final TextView detailView;
    public final TextView walletView;
    public final TextView balanceView;
    public final TextView referenceView;

    public TransactionViewHolder(MultiTypeAdapter owner, View view) {
        // findViewById gives null for an id the inflated layout lacks, so any of the nine fields
        // can be null with a different row layout.
        super(view);
        this.owner = owner;
        this.titleView = view.findViewById(R.id.textHistoryItemTitle);
        this.subtitleView = view.findViewById(R.id.textHistoryItemSubtitle);
        this.amountView = view.findViewById(R.id.textHistoryItemAmount);
        this.chipView = view.findViewById(R.id.textHistoryItemChip);
        this.timeView = view.findViewById(R.id.textHistoryItemTime);
        this.detailView = view.findViewById(R.id.textHistoryItemDetail);
        this.walletView = view.findViewById(R.id.textHistoryItemWallet);
        this.balanceView = view.findViewById(R.id.textHistoryItemBalance);
        this.referenceView = view.findViewById(R.id.textHistoryItemReference);
    }
}
