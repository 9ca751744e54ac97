/*
 * Looks up the seven views of a voucher-shop row once, when the holder is built, so each bind
 * reuses them instead of searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.R;

/** A row of the voucher shop: one price, its stock and the picked quantity. */
public final class VoucherOfferViewHolder extends RecyclerView.ViewHolder {
    public final TextView valueText;
    public final TextView payText;
    public final TextView availabilityText;
    public final TextView quantityText;
    public final TextView selectionText;
    public final Button removeButton;
    public final Button addButton;

    public VoucherOfferViewHolder(View view) {
        super(view);
        // findViewById returns null for an id that is missing from the inflated layout, and the
        // field then stays null.
        this.valueText = view.findViewById(R.id.textOfferValue);
        this.payText = view.findViewById(R.id.textOfferPay);
        this.availabilityText = view.findViewById(R.id.textOfferAvailability);
        this.quantityText = view.findViewById(R.id.textOfferQuantity);
        this.selectionText = view.findViewById(R.id.textOfferSelection);
        this.removeButton = view.findViewById(R.id.buttonOfferRemove);
        this.addButton = view.findViewById(R.id.buttonOfferAdd);
    }
}
