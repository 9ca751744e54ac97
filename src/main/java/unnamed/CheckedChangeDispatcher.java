package unnamed;

import android.widget.CompoundButton;

import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.TellalinVoucherActivity;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.ZantelActivity;

/**
 * kind 5 is a voucher row's check box: it marks the row's voucher and has the screen total the
 * selected vouchers again.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VoucherViewHolder2 holder = (VoucherViewHolder2) this.target;
        MultiTypeAdapter adapter = holder.callback;
        int position = holder.getAdapterPosition();
        // A row that is no longer bound to an item has nothing to mark.
        if (position < 0 || position >= adapter.items.size()) return;
        ((Voucher) adapter.items.get(position)).selected = isChecked;
        // The adapter's view type names the brand screen that hosts the list.
        switch (adapter.viewType) {
            case 4:
                ((HalotelActivity) adapter.host).updateTotalCost();
                break;
            case 6:
                ((TigoActivity) adapter.host).updateTotalCost();
                break;
            case 7:
                ((TellalinVoucherActivity) adapter.host).updateTotalCost();
                break;
            case 9:
                ((TtclActivity) adapter.host).recalculateTotal();
                break;
            case 10:
                ((VodacomActivity) adapter.host).updateTotalCost();
                break;
            case 11:
                ((PurchaseVoucher) adapter.host).updateTotalCost();
                break;
            default:
                ((ZantelActivity) adapter.host).updateTotalCost();
                break;
        }
    }
}
