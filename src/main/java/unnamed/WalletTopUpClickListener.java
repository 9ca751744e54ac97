/*
 * Serves several buttons of the wallet top-up screen, with the action code choosing the behaviour.
 * Codes 0 to 3 fill in a preset amount, and 4 validates the input and starts the top-up. Code 5
 * rechecks the deposit status, and any other code opens the transaction history. All state is read
 * from and written to the activity passed in.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import tellalin.malipo.activities.SecureTransactionHistoryActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.activities.WalletTopUpActivity;

public final class WalletTopUpClickListener implements View.OnClickListener {

    public final int action;

    public final WalletTopUpActivity activity;

    public WalletTopUpClickListener(WalletTopUpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WalletTopUpActivity activity = this.activity;

        switch (action) {
            case 0:
            {
                // The preset amounts are written as text. They go through the same parsing as a
                // typed amount when the top-up starts.
                activity.amountInput.setText("1000");
                break;
            }
            case 1:
            {
                activity.amountInput.setText("5000");
                break;
            }
            case 2:
            {
                activity.amountInput.setText("10000");
                break;
            }
            case 3:
            {
                activity.amountInput.setText("20000");
                break;
            }
            case 4:
            {
                // Ignores taps while an earlier request is still marked in flight, which prevents
                // duplicate requests.
                if (activity.statusRequestInFlight) {
                    return;
                }

                String token = activity.sessionStore.getString("walletSessionToken");

                // Without a session token, the stored session is cleared and the user is sent to
                // sign-in. The task flags clear the back stack so Back cannot return here.
                if (TextUtils.isEmpty(token)) {
                    activity.sessionStore.clear();

                    Intent intent = new Intent(activity, SignInActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    activity.startActivity(intent);
                    activity.finish();

                    return;
                }

                String inputPhone = activity.phoneInput.getText().toString();
                String phone = "";

                if (inputPhone != null) {
                    // Strips every non-digit and then normalizes to the 255 country form. For
                    // example, "0712 345 678" becomes 255712345678, "712345678" becomes
                    // 255712345678, and "+255 612 345 678" is kept as 255612345678.
                    String digits = inputPhone.replaceAll("\\D", "");

                    if (digits.startsWith("0") && digits.length() == 10) {
                        phone = "255" + digits.substring(1);
                    } else if (digits.startsWith("255") && digits.length() == 12) {
                        phone = digits;
                    } else if (digits.length() == 9) {
                        phone = "255" + digits;
                    }

                    // Only 255 followed by 6 or 7 and eight more digits is accepted. For example,
                    // 255512345678 fails and is cleared, which triggers the error below.
                    if (!phone.matches("255[67]\\d{8}")) {
                        phone = "";
                    }
                }

                if (TextUtils.isEmpty(phone)) {
                    activity.phoneInput.setError("Enter a valid Tanzania mobile number");
                    activity.phoneInput.requestFocus();

                    return;
                }

                long amount = activity.parseAmount();

                // A zero or negative result from parseAmount is treated as invalid input.
                if (amount <= 0L) {
                    activity.amountInput.setError("Enter a valid whole TZS amount");
                    activity.amountInput.requestFocus();

                    return;
                }

                // The flag is set and the button disabled before the request, so repeated taps
                // return early at the top of this branch.
                activity.statusRequestInFlight = true;
                activity.startButton.setEnabled(false);
                activity.statusText.setText("Checking your latest deposit controls…");

                // The profile is fetched with the token first; the callback carries the amount,
                // token and normalized phone for the next step.
                ApiClient.fetchWalletProfile(
                        token,
                        new WalletActionCallback(activity, amount, token, phone, 2)
                );

                return;
            }
            case 5:
            {
                int mode = WalletTopUpActivity.PREFS_MODE;
                // Rechecks the deposit status, passing true.
                activity.checkDepositStatus(true);

                break;
            }
            default:
            {
                int mode = WalletTopUpActivity.PREFS_MODE;

                // Any action code above 5 opens the transaction history screen.
                Intent intent = new Intent(activity, SecureTransactionHistoryActivity.class);
                activity.startActivity(intent);

                break;
            }
        }
    }
}
