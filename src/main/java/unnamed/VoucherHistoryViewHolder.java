package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the purchased-voucher history; the adapter looks its views up. */
public final class VoucherHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView brandText;
    public TextView valueText;
    public TextView priceText;
    public TextView codeText;
    public TextView dateText;
    public TextView transactionText;
    public TextView addedByText;
    public Button copyButton;

    public VoucherHistoryViewHolder(View view) {
        super(view);
    }
}
