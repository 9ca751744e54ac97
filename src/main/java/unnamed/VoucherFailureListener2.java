/*
 * Handles a failed stock read for one denomination. It logs the failure with the amount, shows a
 * toast, then closes the loading dialog of the screen that kind names. That screen is reached by
 * casting the BaseActivity to its class.
 */
package unnamed;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.TellalinVoucherActivity;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.ZantelActivity;

/**
 * One denomination's stock could not be read. kind names the screen as in VoucherResultListener:
 * 0 Halotel, 1 Airtel, 2 Tigo, 3 TellaLin, 4 TTCL, 5 Vodacom, any other value Zantel.
 */
public final class VoucherFailureListener2 implements OnFailureListener {
    public final BaseActivity activity;
    /**
     * Used only in the log message.
     */
    public final int amount;
    public final int kind;

    public VoucherFailureListener2(BaseActivity activity, int amount, int kind) {
        this.activity = activity;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Error loading " + amount + " vouchers", e);
        Toast.makeText(activity, "Failed to load vouchers", Toast.LENGTH_SHORT).show();
        ProgressDialog dialog;
        // kind has to match the activity's real class. A mismatch throws ClassCastException before
        // the dialog is touched.
        switch (this.kind) {
            case 0:
                dialog = ((HalotelActivity) activity).loadingDialog;
                break;
            case 1:
                dialog = ((PurchaseVoucher) activity).loadingDialog;
                break;
            case 2:
                dialog = ((TigoActivity) activity).loadingDialog;
                break;
            case 3:
                dialog = ((TellalinVoucherActivity) activity).loadingDialog;
                break;
            case 4:
                dialog = ((TtclActivity) activity).loadingDialog;
                break;
            case 5:
                dialog = ((VodacomActivity) activity).loadingDialog;
                break;
            default:
                // Zantel's screen keeps its dialog in progressDialog, not loadingDialog.
                dialog = ((ZantelActivity) activity).progressDialog;
                break;
        }
        // Skips a dialog that was never created or is already closed. A later failure then only
        // logs and toasts.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
