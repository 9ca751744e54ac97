/*
 * Maps each profile screen button, by kind, to an action on ProfileActivity: closing, moving to
 * another screen, reloading, toggling edit mode, picking an image, or saving the profile. Kind 4
 * opens a cash-out amount dialog whose confirm button is handled by DialogActionListener with
 * action 19. Kind 7 checks the name and password, builds a session request from the stored wallet
 * session token and sends it to walletUpdateProfile, with ProfileCallback kind 2 receiving the
 * answer.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;

import tellalin.malipo.activities.ChangePasswordActivity;
import tellalin.malipo.activities.MerchantBusinessSuiteActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.SecureTransactionHistoryActivity;
import tellalin.malipo.activities.WalletPinActivity;

/** The buttons of the profile screen; the kinds are those given in ProfileActivity.setupListeners. */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileClickListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, MerchantBusinessSuiteActivity.class));
                return;
            case 3:
                activity.loadProfile();
                return;
            case 4: {
                EditText amountInput = new EditText(activity);
                // Number input type brings up a digits keyboard for the amount.
                amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                amountInput.setHint("Amount (TZS)");
                // The field is handed to DialogActionListener, which reads it when CASH OUT is
                // pressed; CANCEL only closes the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle("Merchant cash-out")
                        .setMessage("The amount goes to your TELLALIN wallet after administrator approval.")
                        .setView(amountInput)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("CASH OUT", new DialogActionListener(19, activity, amountInput))
                        .show();
                return;
            }
            case 5:
                activity.setEditMode(true);
                return;
            // Leaves edit mode: the password is cleared and the fields are rebound from the last
            // loaded profile, dropping unsaved edits; before any profile has loaded the fields
            // stay as typed.
            case 6:
                activity.passwordInput.setText("");
                activity.setEditMode(false);
                if (activity.profileJson != null) {
                    activity.bindProfile(activity.profileJson, activity.merchantJson);
                }
                return;
            case 7: {
                // The name is trimmed but the password is not, so spaces typed in the password are
                // sent as part of it.
                String name = activity.nameInput.getText().toString().trim();
                String password = activity.passwordInput.getText().toString();
                if (name.isEmpty()) {
                    activity.showMessage("Enter your name.");
                    return;
                }
                if (password.isEmpty()) {
                    activity.showMessage("Enter your password to confirm the changes.");
                    return;
                }
                // Without a stored session token the user is signed out instead of sending the
                // update.
                String sessionToken = activity.getStoredValue("walletSessionToken");
                if (TextUtils.isEmpty(sessionToken)) {
                    activity.signOut();
                    return;
                }
                ProfileCallback callback = new ProfileCallback(activity, 2);
                JSONObject request = ApiClient.buildSessionRequest(sessionToken, callback);
                // A null request returns before setLoading, so the screen never enters the loading
                // state for it.
                if (request == null) {
                    return;
                }
                try {
                    request.put("name", name);
                    request.put("password", password);
                } catch (Exception e) {
                    activity.showMessage("Could not prepare profile update.");
                    return;
                }
                // Loading is switched on only once the request is fully built and about to be
                // sent.
                activity.setLoading(true);
                ApiClient.invokeFunction("walletUpdateProfile", request, callback);
                return;
            }
            // Both image buttons open the same picker, limited to images by the MIME filter.
            case 8:
            case 9:
                activity.pickImageLauncher.launch("image/*");
                return;
            case 10:
                activity.startActivity(new Intent(activity, SecureTransactionHistoryActivity.class));
                return;
            // Kind 11 and any other number not matched above open the wallet PIN screen.
            default:
                activity.startActivity(new Intent(activity, WalletPinActivity.class));
        }
    }
}
