/*
 * Checks and submits the merchant application form. onShow must run as the dialog's show listener
 * before any tap: it puts this object on the positive button, so a failed check sets a field error
 * and leaves the dialog open. onClick checks the required fields in order and reads the session
 * token. It then builds a session request through ApiClient and fills in the fields. Last, it
 * dismisses the dialog and calls the merchantSubmitApplication function with a MerchantCallback.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.DeveloperMerchantActivity;

/**
 * Takes over the SUBMIT button of the merchant application dialog once it shows, so that a form
 * with missing fields keeps the dialog open. A complete form closes it and is sent for review.
 */
public final class MerchantApplicationListener implements DialogInterface.OnShowListener, View.OnClickListener {
    public final AlertDialog2 dialog;
    public final EditText businessName;
    public final EditText displayName;
    public final EditText contactName;
    public final EditText businessEmail;
    public final EditText businessPhone;
    public final EditText businessWebsite;
    public final EditText businessCategory;
    public final EditText businessDescription;
    public final EditText expectedVolume;
    public final DeveloperMerchantActivity activity;

    public MerchantApplicationListener(AlertDialog2 dialog, EditText businessName, EditText displayName, EditText contactName,
            EditText businessEmail, EditText businessPhone, EditText businessWebsite, EditText businessCategory,
            EditText businessDescription, EditText expectedVolume, DeveloperMerchantActivity activity) {
        this.dialog = dialog;
        this.businessName = businessName;
        this.displayName = displayName;
        this.contactName = contactName;
        this.businessEmail = businessEmail;
        this.businessPhone = businessPhone;
        this.businessWebsite = businessWebsite;
        this.businessCategory = businessCategory;
        this.businessDescription = businessDescription;
        this.expectedVolume = expectedVolume;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button exists only once the dialog is shown. Setting its listener replaces the
        // default handling, which would close the dialog on every tap.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        String name = InputUtils.textOf(businessName);
        String contact = InputUtils.textOf(contactName);
        String email = InputUtils.textOf(businessEmail);
        String phone = InputUtils.textOf(businessPhone);
        String description = InputUtils.textOf(businessDescription);
        // The checks stop at the first failure, so each tap marks one field; with both the name
        // and the contact empty, only the name shows an error.
        if (TextUtils.isEmpty(name)) {
            businessName.setError("Enter the business name");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            contactName.setError("Enter the contact person");
            return;
        }
        // Either contact channel is enough; when both are empty, the error goes on the phone
        // field.
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            businessPhone.setError("Enter a phone number or email");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            businessDescription.setError("Describe your products or services");
            return;
        }
        long volume = 0L;
        try {
            // Long.parseLong takes only an optionally signed whole number, so input such as
            // "1,000" or "10.5" is sent as 0.
            volume = Long.parseLong(InputUtils.textOf(expectedVolume));
        } catch (NumberFormatException ignored) {
            // A blank or unreadable volume is sent as 0.
        }
        // Without a token the dialog stays open and the status text asks the user to sign in.
        String token = activity.sessionStore.getValue("walletSessionToken");
        if (TextUtils.isEmpty(token)) {
            activity.statusText.setText("Please sign in again.");
            return;
        }
        MerchantCallback callback = new MerchantCallback(activity, 1);
        JSONObject payload = ApiClient.buildSessionRequest(token, callback);
        // A null payload stops the submit here with the dialog still open.
        if (payload == null) {
            return;
        }
        try {
            payload.put("businessName", name);
            payload.put("displayName", InputUtils.textOf(displayName));
            payload.put("contactName", contact);
            payload.put("email", email);
            payload.put("phone", phone);
            payload.put("website", InputUtils.textOf(businessWebsite));
            payload.put("businessType", InputUtils.textOf(businessCategory));
            payload.put("description", description);
            payload.put("expectedMonthlyVolume", volume);
        } catch (JSONException e) {
            callback.onFailure("Could not prepare merchant application.");
            return;
        }
        // The dialog is dismissed only once the payload is complete, so a JSON failure above
        // leaves the form open for another try.
        dialog.dismiss();
        ApiClient.invokeFunction("merchantSubmitApplication", payload, callback);
    }
}
