/*
 * Sets up the buttons of an educational-center dialog when it is shown, choosing the setup by the
 * action code given at construction. Action 0 sets handlers on both the neutral and the positive
 * button; any other code sets only the positive button's handler. The listeners are attached in
 * onShow, when the dialog's buttons are looked up with getButton.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final int action;
    public final EducationalCenterActivity activity;
    public final AlertDialog2 dialog;
    public final EditText input;
    public final String label;
    public final JSONObject payload;

    public DialogShowListener4(EducationalCenterActivity educationalCenterActivity, AlertDialog2 alertDialog2, JSONObject jSONObject, String str, EditText editText, int i4) {
        this.action = i4;
        this.activity = educationalCenterActivity;
        this.dialog = alertDialog2;
        this.payload = jSONObject;
        this.label = str;
        this.input = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                String[] strArr = EducationalCenterActivity.categories;
                AlertDialog2 alertDialog2 = this.dialog;
                EducationalCenterActivity educationalCenterActivity = this.activity;
                // The neutral button (-3) gets a ClickAction with code 1 that carries the payload
                // and label.
                alertDialog2.getButton(-3).setOnClickListener(new ClickAction(educationalCenterActivity, alertDialog2, this.payload, this.label, 1));
                // The positive button (-1) gets a payment handler built from the input field
                // together with the dialog, label and payload.
                alertDialog2.getButton(-1).setOnClickListener(new PaymentDialogClickListener(educationalCenterActivity, this.input, alertDialog2, this.label, this.payload));
                break;
            default:
                String[] strArr2 = EducationalCenterActivity.categories;
                AlertDialog2 alertDialog22 = this.dialog;
                // This payment handler uses the constructor that takes the dialog second and the
                // input last.
                alertDialog22.getButton(-1).setOnClickListener(new PaymentDialogClickListener(this.activity, alertDialog22, this.payload, this.label, this.input));
                break;
        }
    }
}
