/*
 * RecyclerView row holder that carries references to eleven text views for one voucher row; the
 * constructor assigns none of them, so each stays null until it is set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    public TextView brandView;
    public TextView codeView;
    public TextView dateView;
    public TextView detailView;
    public TextView idView;
    public TextView priceView;
    public TextView statusView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView titleView;
    public TextView valueView;

    public VoucherViewHolder(View view) {
        super(view);
    }
}
