/*
 * Handles taps on the contact screen's buttons, picking the behaviour by the action code given at
 * construction. Codes 0 and 1 hand off to the phone dialer or the WhatsApp launcher. Any other
 * code checks the three form fields, adds them to a session payload and sends it through
 * CloudRequests, with ResponseHandler2 kind 4 receiving the answer. The activity's isSubmitting
 * flag and its disabled submit button block a second send while one is in progress.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.ContactUsActivity;

/** Contact screen buttons: 0 call support, 1 WhatsApp support, 2 send the message. */
public final class ContactClickListener implements View.OnClickListener {
    public final ContactUsActivity activity;
    public final int action;

    public ContactClickListener(ContactUsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ContactUsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // ACTION_DIAL only opens the dialer, so no call is placed until the user confirms
                // it there.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
                return;
            case 1: {
                // A null launch intent is taken to mean WhatsApp is not installed, and a toast is
                // shown instead of starting an activity.
                Intent whatsApp = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (whatsApp == null) {
                    Toast.makeText(activity, "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.startActivity(whatsApp);
                return;
            }
            default: {
                // Taps are ignored while an earlier message is still being sent.
                if (activity.isSubmitting) return;
                String name = activity.nameInput.getText().toString().trim();
                String phone = activity.phoneInput.getText().toString().trim();
                String message = activity.messageInput.getText().toString().trim();
                // The fields are trimmed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(message)) {
                    Toast.makeText(activity, "Please fill in all fields.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ResponseHandler2 callback = new ResponseHandler2(activity, 4);
                // The payload starts from the stored wallet session token, and the form fields are
                // added to it.
                JSONObject payload = ApiClient.buildSessionPayload(activity.session.getString("walletSessionToken"));
                try {
                    payload.put("name", name);
                    payload.put("phoneNumber", phone);
                    payload.put("message", message);
                } catch (JSONException e) {
                    Toast.makeText(activity, "Unable to send support message.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The flag and the button change only after the payload is built, so a JSON error
                // leaves the form ready for another try.
                activity.isSubmitting = true;
                activity.submitButton.setEnabled(false);
                activity.submitButton.setText("SENDING…");
                CloudRequests.invokeFunction("walletSubmitSupportMessage", payload, callback);
            }
        }
    }
}
