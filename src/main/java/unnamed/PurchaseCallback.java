/*
 * Handles the responses to purchase requests made from the educational center, with the branch
 * chosen by the kind given at construction; every path first dismisses the progress dialog. Kind 0
 * records a free unlock using data.entitlementId and then saves the item. Kind 1 builds a
 * wallet-PIN payment dialog for the returned payment id, and any other kind passes that id to the
 * activity's payment-id dialog. On failure, each kind shows the error text as a toast.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;

public final class PurchaseCallback implements ResponseCallback {
    public final int kind;
    public final EducationalCenterActivity activity;
    public final ProgressDialog dialog;
    /**
     * The catalog item the request was made for; it is passed on to markOwned,
     * saveWithEntitlement, the PIN dialog's show listener or showPaymentIdDialog.
     */
    public final JSONObject item;

    public PurchaseCallback(EducationalCenterActivity educationalCenterActivity, ProgressDialog progressDialog, JSONObject jSONObject, int i) {
        this.kind = i;
        this.activity = educationalCenterActivity;
        this.dialog = progressDialog;
        this.item = jSONObject;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        int i = this.kind;
        JSONObject jSONObject2 = this.item;
        EducationalCenterActivity educationalCenterActivity = this.activity;
        final Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                // A missing data object yields an empty entitlement id, which is still passed to
                // markOwned.
                String strOptString = optJSONObject != null ? optJSONObject.optString("entitlementId") : "";
                String[] strArr = EducationalCenterActivity.categories;
                // The item is marked owned before the toast appears and before saveWithEntitlement
                // runs.
                educationalCenterActivity.markOwned(strOptString, jSONObject2);
                Toast.makeText(educationalCenterActivity, "✓ Free resource unlocked", 0).show();
                educationalCenterActivity.saveWithEntitlement(jSONObject2);
                return;
            case 1:
                dialog.dismiss();
                JSONObject optJSONObject2 = jSONObject.optJSONObject("data");
                String strOptString2 = optJSONObject2 != null ? optJSONObject2.optString("paymentId") : "";
                // An absent data object or an empty paymentId both stop here with a toast, so no
                // dialog is built without a payment id.
                if (strOptString2.isEmpty()) {
                    Toast.makeText(educationalCenterActivity, "Could not prepare Payment ID.", 1).show();
                    return;
                }
                String[] strArr2 = EducationalCenterActivity.categories;
                LinearLayout linearLayout = new LinearLayout(educationalCenterActivity);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(educationalCenterActivity.dp(20), educationalCenterActivity.dp(4), educationalCenterActivity.dp(20), 0);
                JSONObject jSONObject3 = this.item;
                // The price falls back to 0 when absent and is formatted by the activity's
                // formatAmount.
                linearLayout.addView(educationalCenterActivity.makeTextView(28, -16221621, "" + EducationalCenterActivity.formatAmount(jSONObject3.optLong("price", 0L)), true));
                TextView textViewMakeTextView = educationalCenterActivity.makeTextView(13, -10063739, "Enter your Wallet PIN to pay and unlock without leaving Educational Center.", false);
                textViewMakeTextView.setPadding(0, educationalCenterActivity.dp(6), 0, educationalCenterActivity.dp(10));
                linearLayout.addView(textViewMakeTextView);
                final EditText editText = new EditText(educationalCenterActivity);
                editText.setHint("Wallet PIN");
                editText.setSingleLine(true);
                editText.setInputType(18);
                // The PIN field fills the row's width at a fixed 56dp height.
                linearLayout.addView(editText, new LinearLayout.LayoutParams(-1, educationalCenterActivity.dp(56)));
                TextView textViewMakeTextView2 = educationalCenterActivity.makeTextView(11, -10063739, "Payment ID: ".concat(strOptString2), false);
                textViewMakeTextView2.setPadding(0, educationalCenterActivity.dp(8), 0, 0);
                linearLayout.addView(textViewMakeTextView2);
                // The dialog title falls back to "Educational Content" when the item has no title.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(educationalCenterActivity).setTitle(jSONObject3.optString("title", "Educational Content")).setView(linearLayout);
                // All three buttons are created with null listeners; the show listener later
                // receives the dialog, item, payment id and PIN field, so their behavior can be
                // wired once the dialog exists.
                alertDialogBuilder.setNegativeButton("CANCEL", null);
                alertDialogBuilder.setNeutralButton("USE PAYMENT ID", null);
                alertDialogBuilder.setPositiveButton("PAY & UNLOCK", null);
                final AlertDialog2 alertDialogCreate = alertDialogBuilder.create();
                // The show listener is set before show() so it runs on the first display.
                alertDialogCreate.setOnShowListener(new PinDialogShowListener(educationalCenterActivity, alertDialogCreate, jSONObject3, strOptString2, editText, 0));
                alertDialogCreate.show();
                return;
            default:
                dialog.dismiss();
                JSONObject optJSONObject3 = jSONObject.optJSONObject("data");
                String strOptString3 = optJSONObject3 != null ? optJSONObject3.optString("paymentId") : "";
                if (strOptString3.isEmpty()) {
                    Toast.makeText(educationalCenterActivity, "Could not prepare Payment ID.", 1).show();
                    return;
                }
                String[] strArr3 = EducationalCenterActivity.categories;
                // This branch builds no PIN field; the payment id and the item go straight to the
                // activity's own dialog.
                educationalCenterActivity.showPaymentIdDialog(strOptString3, jSONObject2);
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        int i = this.kind;
        ProgressDialog progressDialog = this.dialog;
        EducationalCenterActivity educationalCenterActivity = this.activity;
        switch (i) {
            case 0:
                progressDialog.dismiss();
                // The server's error text is shown as is, and all three kinds behave the same on
                // failure.
                Toast.makeText(educationalCenterActivity, str, 1).show();
                break;
            case 1:
                progressDialog.dismiss();
                Toast.makeText(educationalCenterActivity, str, 1).show();
                break;
            default:
                progressDialog.dismiss();
                Toast.makeText(educationalCenterActivity, str, 1).show();
                break;
        }
    }
}
