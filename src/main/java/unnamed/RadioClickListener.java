/*
 * Handles taps on the radio player screen, and the action code given at construction selects the
 * behaviour. Code 0 shares, 1 opens a donation dialog, 2 a comment dialog, 3 toggles play and
 * pause, 4 toggles comments, 5 and 6 show an interstitial, and any other code handles paid access.
 * It reads and writes the activity's fields directly (player, buttons, wallet token, payment
 * fields), so one activity can hold several instances with different codes. Dialog input goes to
 * RadioDialogListener with a mode number, and payment preparation goes to CloudRequests with a
 * PaymentCallback.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.security.SecureRandom;
import java.util.Locale;

import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.SignInActivity;

public final class RadioClickListener implements View.OnClickListener {
    public final int action;
    public final RadioPlayerActivity activity;

    public RadioClickListener(RadioPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RadioPlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                // Nothing happens without a public URL. The shared text is the title, a fixed
                // label line, then the URL.
                if (!activity.publicUrl.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    StringBuilder shareText = new StringBuilder();
                    shareText.append(activity.titleView.getText());
                    shareText.append(" \u2022 Acme Streams\n");
                    shareText.append(activity.publicUrl);
                    intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                    activity.startActivity(Intent.createChooser(intent, "Share radio"));
                }
                break;
            case 1: {
                int mode = RadioPlayerActivity.DEFAULT_MODE;
                // An empty wallet token counts as signed out, so the user is sent to sign-in
                // instead of the dialog.
                if (activity.getWalletToken().isEmpty()) {
                    activity.showToast("Sign in to support this creator with Wallet PIN");
                    activity.startActivity(new Intent(activity, SignInActivity.class));
                } else {
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    layout.setPadding(activity.dpToPx(18), activity.dpToPx(6), activity.dpToPx(18), 0);
                    EditText amountInput = new EditText(activity);
                    amountInput.setHint("Amount \u2022 minimum TZS " + activity.minimumDonation);
                    // Input type 2 is numeric; 18 adds the number-password variation, so the PIN
                    // is masked.
                    amountInput.setInputType(2);
                    EditText pinInput = new EditText(activity);
                    pinInput.setHint("Wallet PIN");
                    pinInput.setInputType(18);
                    layout.addView(amountInput);
                    layout.addView(pinInput);
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Support this radio creator").setView(layout);
                    // The listener gets the amount and PIN fields with mode 1, while case 2 passes
                    // comment then name with mode 0.
                    builder.setPositiveButton("SEND SUPPORT", new RadioDialogListener(activity, amountInput, pinInput, 1));
                    builder.setNegativeButton("CANCEL", null);
                    builder.show();
                }
                break;
            }
            case 2: {
                int mode = RadioPlayerActivity.DEFAULT_MODE;
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(1);
                layout.setPadding(activity.dpToPx(18), activity.dpToPx(5), activity.dpToPx(18), 0);
                EditText nameInput = new EditText(activity);
                nameInput.setHint("Name (optional)");
                EditText commentInput = new EditText(activity);
                commentInput.setHint("Comment");
                layout.addView(nameInput);
                layout.addView(commentInput);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Comment on radio").setView(layout);
                builder.setPositiveButton("SEND", new RadioDialogListener(activity, commentInput, nameInput, 0));
                builder.setNegativeButton("CANCEL", null);
                builder.show();
                break;
            }
            case 3: {
                BaseSet player = activity.playerMain;
                // With no player yet, a session is opened instead. Otherwise playback toggles and
                // the label shows the opposite control: pause bars while playing, a play triangle
                // when paused.
                if (player == null) {
                    activity.openSession();
                } else {
                    if (!player.isInPlayingState()) {
                        player.play();
                        activity.playButton.setText("\u275a\u275a");
                    } else {
                        player.pause();
                        activity.playButton.setText("\u25b6");
                        activity.statusView.setText("Paused on this device");
                    }
                }
                break;
            }
            case 4: {
                // Visibility 8 is GONE and 0 is VISIBLE, so the description shows while comments
                // are enabled and hides when they are turned off. Comments load only when they are
                // being enabled.
                boolean wasEnabled = activity.commentsEnabled;
                activity.commentsEnabled = !wasEnabled;
                activity.descriptionView.setVisibility(wasEnabled ? 8 : 0);
                activity.muteButton.setText(activity.commentsEnabled ? "\ud83d\ude48" : "\ud83d\udc41");
                if (activity.commentsEnabled) {
                    activity.loadComments();
                }
                break;
            }
            case 5: {
                int mode = RadioPlayerActivity.DEFAULT_MODE;
                // Only a station with a non-empty ownerUserId triggers the interstitial, which is
                // handed a runnable with code 1.
                if (!TextUtils.isEmpty(activity.ownerUserId)) {
                    AdManager.showInterstitial(activity, new InterstitialRunnable(activity, 1));
                }
                break;
            }
            case 6: {
                int mode = RadioPlayerActivity.DEFAULT_MODE;
                if (!TextUtils.isEmpty(activity.ownerUserId)) {
                    AdManager.showInterstitial(activity, new InterstitialRunnable(activity, 1));
                }
                break;
            }
            default:
                // The checks run in order. A station that isn't PAID gets a toast, a signed-out
                // user gets a sign-in prompt, and an existing paymentId reopens the pay dialog.
                // Only otherwise is a new payment prepared.
                if (!"PAID".equals(activity.accessMode)) {
                    activity.showToast("This station does not require paid access");
                } else if (activity.getWalletToken().isEmpty()) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Sign in required");
                    builder.params.message = "Sign in to pay with your Acme wallet or use a Payment ID on another device.";
                    builder.setPositiveButton("SIGN IN", new SignInPromptListener(activity, 0));
                    builder.setNegativeButton("CANCEL", null);
                    builder.show();
                } else if (!activity.paymentId.isEmpty()) {
                    activity.showPayDialog();
                } else {
                    // Random one-time token identifying this payment request, as 64 hex characters.
                    byte[] tokenBytes = new byte[32];
                    // Masking each byte with 0xff maps the signed value to 0..255, so %02x always
                    // gives two digits: byte -1 becomes ff.
                    new SecureRandom().nextBytes(tokenBytes);
                    StringBuilder tokenBuilder = new StringBuilder(64);
                    for (int i = 0; i < 32; i++) {
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = tokenBytes[i] & 0xff;
                        tokenBuilder.append(String.format(Locale.US, "%02x", formatArgs));
                    }

                    activity.paymentToken = tokenBuilder.toString();
                    // Disabling the button with an ellipsis stops a second tap from starting
                    // another preparation until something re-enables it.
                    activity.payButton.setEnabled(false);
                    activity.payButton.setText("\u2026");
                    CloudRequests.prepareRadioPayment(activity.pageId, activity.paymentToken, new PaymentCallback(activity, 5));
                }
                break;
        }

    }
}
