/*
 * Handles taps on the buttons of an educational-item dialog: the action code fixed at construction
 * decides what happens to the JSON item, and every branch dismisses the dialog first. Codes 0 to 5
 * each pass the item to one activity method, with 1 and 5 both sharing a checkout. Code 6 starts a
 * paid purchase and any other code opens a content report. The purchase and report paths check
 * sign-in first and send signed-out users to sign-in with the item, tagged "BUY" or "DETAILS".
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;

public final class EducationalClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ EducationalCenterActivity activity;
    public final /* synthetic */ AlertDialog2 dialog;
    public final /* synthetic */ JSONObject item;

    public /* synthetic */ EducationalClickListener(EducationalCenterActivity educationalCenterActivity, AlertDialog2 alertDialog, JSONObject jSONObject, int i) {
        this.action = i;
        this.activity = educationalCenterActivity;
        this.dialog = alertDialog;
        this.item = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EducationalCenterActivity educationalCenterActivity;
        JSONObject jSONObject;
        int i = this.action;
        jSONObject = this.item;
        educationalCenterActivity = this.activity;
        AlertDialog2 alertDialog = this.dialog;
        switch (i) {
            case 0:
                String[] strArr = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                educationalCenterActivity.openOfflineCopy(jSONObject);
                return;
            case 1:
                String[] strArr2 = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                educationalCenterActivity.shareCheckout(jSONObject);
                return;
            case 2:
                String[] strArr3 = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                educationalCenterActivity.saveWithEntitlement(jSONObject);
                return;
            case 3:
                String[] strArr4 = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                educationalCenterActivity.claimFree(jSONObject);
                return;
            case 4:
                String[] strArr5 = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                educationalCenterActivity.buy(jSONObject);
                return;
            case 5:
                String[] strArr6 = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                educationalCenterActivity.shareCheckout(jSONObject);
                return;
            case 6:
                String[] strArr7 = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                if (!educationalCenterActivity.isSignedIn()) {
                    educationalCenterActivity.redirectToSignIn("BUY", jSONObject);
                    return;
                }
                // Only signed-in users reach this point. The progress dialog is indeterminate and
                // cannot be cancelled, and it is handed with the item to the PurchaseCallback
                // given to the payment request for the item's pageId.
                ProgressDialog progressDialogShow = ProgressDialog.show(educationalCenterActivity, "Educational Center", "Creating Payment ID…", true, false);
                CloudRequests.requestEducationPayment(jSONObject.optString("pageId"), new PurchaseCallback(educationalCenterActivity, progressDialogShow, jSONObject, 2));
                return;
            default:
                String[] strArr8 = EducationalCenterActivity.categories;
                alertDialog.dismiss();
                if (this.activity.isSignedIn()) {
                    // The two arrays are parallel: the label at index i is shown and is paired
                    // with the code at the same index, so "Scam or fraudulent offer" at index 1
                    // goes with "SCAM_FRAUD". Both arrays must keep the same length and order.
                    String[] strArr9 = {"Copied / copyright content", "Scam or fraudulent offer", "Harmful or dangerous content", "Inappropriate educational content", "Misleading title or description", "Other"};
                    String[] strArr10 = {"COPYRIGHT", "SCAM_FRAUD", "HARMFUL", "INAPPROPRIATE", "MISLEADING", "OTHER"};
                    AlertDialogBuilder builder = new AlertDialogBuilder(this.activity).setTitle("Report this content");
                    builder.params.message = "Reports are confidential. Choose the reason that best describes the problem.";
                    builder.setItems(strArr9, new DialogClickListener(this.activity, this.item, strArr9, strArr10, 2));
                    builder.setNegativeButton("CANCEL", null);
                    builder.show();
                    return;
                }
                // Signed-out users are redirected with the "DETAILS" tag and get a short toast
                // that explains why.
                this.activity.redirectToSignIn("DETAILS", this.item);
                Toast.makeText(this.activity, "Sign in to report educational content.", 0).show();
                return;
        }
    }
}
