package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;

/**
 * Wires the education payment dialog once shown: the PIN pays, USE PAYMENT ID offers the id for
 * another device. The buttons are those of DialogShowListener4's action 0.
 */
public final class PinDialogShowListener implements DialogInterface.OnShowListener {
    public final DialogShowListener4 delegate;

    public PinDialogShowListener(EducationalCenterActivity activity, AlertDialog2 dialog, JSONObject item,
                                 String paymentId, EditText pinInput, int action) {
        this.delegate = new DialogShowListener4(activity, dialog, item, paymentId, pinInput, action);
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        delegate.onShow(dialog);
    }
}
