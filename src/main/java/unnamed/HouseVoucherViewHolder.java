/*
 * Holds the views of one house-voucher row, found by id once when the holder is made. Binding code
 * can then set the brand, value, codes, status, price, freelancer and checkbox without searching
 * again. The adapter that built the holder is kept alongside the views.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.R;

/**
 * Looks up the views of one house-voucher row once per holder.
 */
public final class HouseVoucherViewHolder extends RecyclerView.ViewHolder {
    public final TextView brandText;
    public final TextView valueText;
    public final TextView codeText;
    public final TextView uniqueCodeText;
    public final TextView usageStatusText;
    public final TextView priceText;
    public final TextView freelancerText;
    public final CheckBox voucherCheckBox;
    public final MultiTypeAdapter adapter;

    public HouseVoucherViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each id must exist in the row's layout, because findViewById leaves the field null when
        // it finds no match.
        this.brandText = view.findViewById(R.id.text_brand);
        this.valueText = view.findViewById(R.id.text_value);
        this.codeText = view.findViewById(R.id.text_code);
        this.uniqueCodeText = view.findViewById(R.id.unique_code);
        this.usageStatusText = view.findViewById(R.id.usage_status);
        this.priceText = view.findViewById(R.id.text_price);
        this.freelancerText = view.findViewById(R.id.freelancer);
        this.voucherCheckBox = view.findViewById(R.id.checkbox_voucher);
    }
}
