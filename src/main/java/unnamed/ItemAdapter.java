/*
 * Builds each row of the purchased-voucher list in code, with no layout file. onCreateViewHolder
 * makes a padded vertical LinearLayout, the Holder adds five text views to it in a fixed order,
 * and onBindViewHolder fills them from the PurchasedVoucher at that position. The adapter reads
 * the list it was given on every call, so getItemCount and binding both see its current size and
 * contents.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** The rows of the purchased-voucher history: brand and value, code, price, date and seller. */
public final class ItemAdapter extends ListAdapterBase {
    /**
     * Raw list: every element must be a PurchasedVoucher, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public final List vouchers;

    public ItemAdapter(List vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public final int getItemCount() {
        return vouchers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 12 dp converted to pixels and rounded: at density 2.0 the padding is 24 px, and at 1.5
        // it is 18 px.
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        PurchasedVoucher voucher = (PurchasedVoucher) vouchers.get(position);
        holder.titleText.setText(voucher.brand + " • TZS " + voucher.value);
        holder.codeText.setText("Code: " + voucher.code);
        holder.priceText.setText("Price: TZS " + voucher.price);
        // A new SimpleDateFormat is made on each bind; Locale.US keeps the month abbreviation in
        // English, followed by the 24-hour time.
        holder.dateText.setText("Purchased: "
                + new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(voucher.purchasedAt));
        holder.sellerText.setText("Added by: " + voucher.addedByName);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView codeText;
        public final TextView priceText;
        public final TextView dateText;
        public final TextView sellerText;

        /**
         * The order of the addText calls is the order of lines in the row, with the title first
         * and the seller last.
         */
        public Holder(LinearLayout row) {
            super(row);
            titleText = addText(row, 16, true);
            codeText = addText(row, 14, false);
            priceText = addText(row, 14, false);
            dateText = addText(row, 12, false);
            sellerText = addText(row, 12, false);
        }

        /**
         * setTextSize with a plain number uses sp units; only the title passes bold as true.
         */
        public static TextView addText(LinearLayout row, int sizeSp, boolean bold) {
            TextView text = new TextView(row.getContext());
            text.setTextSize(sizeSp);
            if (bold) {
                text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
            row.addView(text);
            return text;
        }
    }
}
