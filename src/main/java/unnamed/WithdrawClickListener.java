/*
 * Click handler for the PIN dialog of a mobile withdrawal. It checks the PIN and the session
 * token, puts the activity into its processing state, picks a stable attempt id for this recipient
 * and amount, and sends the request through ApiClient. A WithdrawResponseCallback handles the
 * reply and also local errors.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * Sends a mobile withdrawal request once the wallet PIN has been entered.
 */
public final class WithdrawClickListener implements View.OnClickListener
{
  public final WalletWithdrawActivity activity;
  public final EditText pinInput;
  public final AlertDialog dialog;
  public final String recipientPhone;
  public final String recipientName;
  public final long amount;

  public WithdrawClickListener(WalletWithdrawActivity activity, EditText pinInput,
      AlertDialog dialog, String recipientPhone, String recipientName, long amount)
  {
    this.activity = activity;
    this.pinInput = pinInput;
    this.dialog = dialog;
    this.recipientPhone = recipientPhone;
    this.recipientName = recipientName;
    this.amount = amount;
  }

  @Override
  public final void onClick(View view)
  {
    String recipientName = this.recipientName;
    int walletDefaultMode = WalletWithdrawActivity.walletDefaultMode;
    EditText pinInput = this.pinInput;
    String pin = TextUtils2.textOf(pinInput);
    // A PIN under 4 characters leaves the dialog open and puts an error on the field.
    if (pin.length() < 4)
    {
      pinInput.setError("Enter your wallet PIN");
      pinInput.requestFocus();
      return;
    }
    dialog.dismiss();
    WalletWithdrawActivity activity = this.activity;
    String sessionToken = activity.sessionStore.getValue("walletSessionToken");
    // Without a stored session token the user is sent to sign in, after the dialog has already
    // closed.
    if (TextUtils.isEmpty(sessionToken))
    {
      activity.goToSignIn();
      return;
    }
    activity.withdrawInProgress = true;
    activity.setProcessing(true);
    activity.progressBar.setVisibility(View.VISIBLE);
    activity.statusText.setText("Reserving funds and sending payout securely…");

    // The stored attempt id is reused while recipient and amount stay the same.
    SharedPreferences pendingWithdrawalState =
        activity.getSharedPreferences("mobile_withdrawal_state", WalletWithdrawActivity.MODE_PRIVATE);
    String recipientPhone = this.recipientPhone;
    long amount = this.amount;
    String attemptFingerprint = recipientPhone + ":" + amount;
    String narration = TextUtils2.textOf(activity.narrationInput);
    String storedAttemptFingerprint =
        pendingWithdrawalState.getString("activeWithdrawalAttemptFingerprint", "");
    String attemptId =
        pendingWithdrawalState.getString("activeWithdrawalAttemptId", "");
    // A new id is made when the recipient or amount changed or no id is stored. For phone P and
    // amount 2500 the fingerprint is "P:2500", so retrying that same payout resends the saved id.
    if (!attemptFingerprint.equals(storedAttemptFingerprint) || TextUtils.isEmpty(attemptId))
    {
      // The UUID without dashes is 32 hex characters; apply saves both values in the background.
      attemptId = UUID.randomUUID().toString().replace("-", "");
      pendingWithdrawalState.edit()
          .putString("activeWithdrawalAttemptId", attemptId)
          .putString("activeWithdrawalAttemptFingerprint", attemptFingerprint)
          .apply();
    }

    WithdrawResponseCallback responseCallback = new WithdrawResponseCallback(activity, 0);
    JSONObject payload = ApiClient.buildSessionRequest(sessionToken, responseCallback);
    // A null payload ends the click here without calling the callback.
    if (payload == null)
      return;
    try
    {
      payload.put("recipientPhone", recipientPhone);
      payload.put("recipientName", recipientName);
      payload.put("amount", amount);
      // Narration and attemptId fall back to empty strings rather than null.
      payload.put("narration", narration != null ? narration : "");
      payload.put("pin", pin);
      payload.put("attemptId", attemptId != null ? attemptId : "");
    }
    catch (JSONException jsonException)
    {
      // The failure is reported through the same callback that is passed to ApiClient for the
      // request.
      responseCallback.onFailure("Could not prepare mobile withdrawal.");
      return;
    }
    ApiClient.invokeFunctionWithRetry("walletCreateMobileWithdrawal", payload, responseCallback, 12000, 100000);
  }
}
