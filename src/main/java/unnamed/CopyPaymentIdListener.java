/*
 * Copies the radio station's payment id, read from the activity at the moment of the tap, to the
 * system clipboard as plain text labelled Payment ID. A toast then confirms the copy.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import tellalin.malipo.activities.RadioPlayerActivity;

/** COPY ID on the radio pay dialog: the station's payment id goes to the clipboard, to pay on another device. */
public final class CopyPaymentIdListener implements DialogInterface.OnClickListener {
    public final RadioPlayerActivity activity;
    public final int kind;

    public CopyPaymentIdListener(RadioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RadioPlayerActivity activity = this.activity;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, the tap does nothing and no toast appears.
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("Payment ID", activity.paymentId));
        Toast.makeText(activity, "Payment ID copied", Toast.LENGTH_SHORT).show();
    }
}
