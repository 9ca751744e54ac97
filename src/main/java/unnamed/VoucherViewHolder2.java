/*
 * Holds the views of one voucher row in a RecyclerView. Each view is looked up once in the
 * constructor so binding can reuse the references. The adapter is kept as a callback, and the
 * checkbox's change listener is a dispatcher created with this holder.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.R;

public final class VoucherViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView brandText;

    public final TextView valueText;

    public final TextView codeText;

    public final TextView usageStatusText;

    public final TextView uniqueCodeText;

    public final TextView freelancerText;

    public final TextView priceText;

    public final CheckBox voucherCheckBox;

    public final MultiTypeAdapter callback;

    /**
     * Every findViewById call assumes the row layout contains that id; otherwise the field is
     * null.
     */
    public VoucherViewHolder2(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);

        this.callback = multiTypeAdapter;

        this.brandText = view.findViewById(R.id.text_brand);
        this.valueText = view.findViewById(R.id.text_value);
        this.codeText = view.findViewById(R.id.text_code);
        this.voucherCheckBox = view.findViewById(R.id.checkbox_voucher);

        this.uniqueCodeText = view.findViewById(R.id.unique_code);
        this.priceText = view.findViewById(R.id.text_price);
        this.usageStatusText = view.findViewById(R.id.usage_status);
        this.freelancerText = view.findViewById(R.id.freelancer);

        // The listener is attached only after every field is assigned, so the dispatcher can read
        // them from this holder.
        voucherCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 5));
    }
}
