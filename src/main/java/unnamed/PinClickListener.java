/*
 * Handles clicks on the wallet PIN screen, with one action per listener. Actions 0 to 2 switch the
 * activity's mode to CREATE, CHANGE or FORGOT, and any other action submits the form. A submission
 * validates the new PIN, its confirmation and the session token. Depending on the mode, it then
 * adds the current PIN or the account password and calls one of three cloud functions with retry,
 * reporting results through a WalletPinCallback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.WalletPinActivity;

public final class PinClickListener implements View.OnClickListener {
   public final int action;
   public final WalletPinActivity activity;

   public PinClickListener(WalletPinActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      WalletPinActivity activity = this.activity;
      switch (action) {
         case 0:
            activity.setMode("CREATE");
            return;
         case 1:
            activity.setMode("CHANGE");
            return;
         case 2:
            activity.setMode("FORGOT");
            return;
         default:
            // Any other action value submits the form. Inputs are read as strings through
            // TextUtils2.j.
            String newPin = TextUtils2.j(activity.newPinInput);
            String confirmPin = TextUtils2.j(activity.confirmPinInput);
            // Only 4 to 6 ASCII digits pass: "1234" and "123456" are accepted, while "123" and
            // "12a4" are rejected. The checks run in order, so only the first failing field gets
            // an error.
            if(!newPin.matches("\\d{4,6}")) {
               activity.newPinInput.setError("PIN must contain 4 to 6 digits");
            } else if(!newPin.equals(confirmPin)) {
               activity.confirmPinInput.setError("PINs do not match");
            } else if(TextUtils.isEmpty(activity.getSessionToken())) {
               // Toast duration 1 is Toast.LENGTH_LONG.
               Toast.makeText(activity, "Please sign in again.", 1).show();
            } else {
               // Busy is set before the mode-specific checks, so the current-PIN and password
               // checks clear it again before returning.
               activity.setBusy(true);
               WalletPinCallback callback = new WalletPinCallback(activity, 1);
               JSONObject request;
               if("CHANGE".equals(activity.mode)) {
                  String currentPin = TextUtils2.j(activity.currentPinInput);
                  if(!currentPin.matches("\\d{4,6}")) {
                     activity.setBusy(false);
                     activity.currentPinInput.setError("Enter current PIN");
                     return;
                  }

                  // The request is built from the session token and the callback; if it comes back
                  // null, this method stops here.
                  request = CloudRequests.buildSessionRequest(activity.getSessionToken(), callback);
                  if(request == null) {
                     return;
                  }

                  try {
                     request.put("currentPin", currentPin);
                     request.put("newPin", newPin);
                  } catch (JSONException e) {
                     // JSON failures are reported through the callback's onError instead of being
                     // thrown.
                     callback.onError("Could not prepare wallet PIN change.");
                     return;
                  }

                  // Passes 10000 and 45000 as the helper's two numeric arguments; the reset call
                  // below passes 60000 instead of 45000.
                  CloudRequests.invokeFunctionWithRetry("walletChangePin", request, callback, 10000, 45000);
               } else if("FORGOT".equals(activity.mode)) {
                  // The password is read raw, without TextUtils2.j, and is checked only for
                  // emptiness.
                  String currentPassword = activity.currentPasswordInput.getText().toString();
                  if(TextUtils.isEmpty(currentPassword)) {
                     activity.setBusy(false);
                     activity.currentPasswordInput.setError("Enter account password");
                     return;
                  }

                  request = CloudRequests.buildSessionRequest(activity.getSessionToken(), callback);
                  if(request == null) {
                     return;
                  }

                  try {
                     request.put("currentPassword", currentPassword);
                     request.put("newPin", newPin);
                  } catch (JSONException e) {
                     callback.onError("Could not prepare wallet PIN recovery.");
                     return;
                  }

                  CloudRequests.invokeFunctionWithRetry("walletResetPin", request, callback, 10000, 60000);
               } else {
                  request = CloudRequests.buildSessionRequest(activity.getSessionToken(), callback);
                  if(request == null) {
                     return;
                  }

                  try {
                     request.put("newPin", newPin);
                  } catch (JSONException e) {
                     callback.onError("Could not prepare wallet PIN request.");
                     return;
                  }

                  CloudRequests.invokeFunctionWithRetry("walletSetPin", request, callback, 10000, 45000);
               }
            }
      }
   }
}
