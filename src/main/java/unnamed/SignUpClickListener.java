/*
 * Handles clicks on the sign-up screen, choosing the action by kind: 0 closes the activity, 1
 * validates and submits a registration, and any other value opens the image picker. Validation
 * checks full name, phone, email, password length and confirmation in that order, stopping at the
 * first failure with an error message. On success it shows loading, builds a request id that is
 * reused for the same email and phone, and sends the JSON payload through ApiClient with a
 * callback dispatcher.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.SignUpActivity;

public final class SignUpClickListener implements View.OnClickListener {

  public final SignUpActivity activity;

  public final int kind;

  public SignUpClickListener(SignUpActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {

    switch (this.kind) {
      case 0:
        {
          int state = SignUpActivity.DEFAULT_STATE;
          activity.finish();
          break;
        }
      case 1:
        {
          String fullName = DatabaseUtils.normalizeSpaces(((EditText) activity.binding.nameInput).getText().toString());
          String phone = MathUtil.trimmedText((EditText) activity.binding.phoneInput);
          String email = MathUtil.trimmedText((EditText) activity.binding.emailInput);
          String password = ((EditText) activity.binding.passwordInput).getText().toString();
          String confirmPassword = ((EditText) activity.binding.confirmPasswordInput).getText().toString();
          if (!DatabaseUtils.isFullName(fullName)) {
            activity.showError("Use your full name with at least two names, e.g. John Michael.");
            break;
          } else if (!phone.matches("^(?:\\+?255|0)?[67]\\d{8}$")) {
            activity.showError("Enter a valid Tanzania mobile number");
            break;
          } else if (!TextUtils.isEmpty(email)
              && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // The password is not trimmed, so spaces count toward the eight characters.
            if (password.length() < 8) {
              activity.showError("Password must be at least 8 characters");
              break;
            } else if (!password.equals(confirmPassword)) {
              activity.showError("Passwords don't match");
              break;
            } else {
              activity.setLoading(true);
              String name =
                  DatabaseUtils.normalizeSpaces(((EditText) activity.binding.nameInput).getText().toString());
              String registerEmail = MathUtil.trimmedText((EditText) activity.binding.emailInput);
              String registerPhone = MathUtil.trimmedText((EditText) activity.binding.phoneInput);
              String registerPassword = ((EditText) activity.binding.passwordInput).getText().toString();
              String referralCode = MathUtil.trimmedText((EditText) activity.binding.referralInput);
              // The same email and phone reuse the stored request id so retries are recognised.
              String fingerprint =
                  registerEmail.toLowerCase() + ":" + registerPhone.replaceAll("\\D", "");
              SharedPreferences sharedPreferences =
                  activity.getSharedPreferences("wallet_register_retry", 0);
              String savedFingerprint = sharedPreferences.getString("fingerprint", "");
              String requestId = sharedPreferences.getString("requestId", "");
              // Changing either the email or the phone produces a new id; apply() saves the pair
              // asynchronously.
              if (!fingerprint.equals(savedFingerprint) || TextUtils.isEmpty(requestId)) {
                requestId = "REG-" + UUID.randomUUID().toString();
                sharedPreferences
                    .edit()
                    .putString("fingerprint", fingerprint)
                    .putString("requestId", requestId)
                    .apply();
              }
              CallbackDispatcher callback =
                  new CallbackDispatcher(activity, 2);
              ExecutorService executorService = ApiClient.defaultExecutor;
              JSONObject payload = new JSONObject();
              try {
                payload.put("name", name);
                payload.put("email", registerEmail);
                payload.put("phoneNumber", registerPhone);
                payload.put("password", registerPassword);
                // Sending an empty string keeps the referredBy key present.
                if (referralCode == null) {
                  referralCode = "";
                }
                payload.put("referredBy", referralCode);
                // A fallback id generated here is sent but not saved to preferences.
                payload.put(
                    "requestId",
                    (requestId == null || requestId.trim().isEmpty())
                        ? "REG-" + UUID.randomUUID().toString()
                        : requestId.trim());
              } catch (JSONException e) {
                // Reports the failure through the same callback and leaves the switch without
                // sending.
                callback.onFailure("Could not prepare registration request.");
                break;
              }
              ApiClient.invokeFunctionWithRetry(
                  "walletRegister", payload, callback, 8000, 35000);
            }
            break;
          } else {
            activity.showError("Enter a valid email");
            break;
          }
        }
      default:
        {
          activity.imagePicker.launch("image/*");
          break;
        }
    }
  }
}
