package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Holds only static members: the checks before a voucher purchase. */
public final class VoucherPurchase {
    private VoucherPurchase() {
    }

    // A whole number of shillings from the field's text; anything else counts as 0.
    public static int parseAmount(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // True when something is selected and the balance covers it; otherwise says why.
    public static boolean check(Context context, int total, double balance) {
        if (total <= 0) {
            Toast.makeText(context, "Please select at least one voucher", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (balance < total) {
            Toast.makeText(context, "Insufficient balance", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
