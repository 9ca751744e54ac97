/*
 * Sends money from the wallet once the recipient has been checked. Each edit of the recipient
 * field clears the verified-recipient state. When 9 or more digits are present, the edit posts
 * lookupTask with a 600 ms delay. The recipient fields, the limits and the two pending flags are
 * the shared state that updateSendButton reads after every change, together with the amount and
 * the PIN. sendTransfer builds the request with a request id that is reused for the same recipient
 * and amount. loadLimits refreshes the cached balance that the limits line shows.
 */
package tellalin.malipo.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ResponseCallback;
import unnamed.ResponseDispatcher;
import unnamed.SessionStore2;
import unnamed.TaskDispatchRunnable;
import unnamed.WalletActionCallback;

/**
 * Sends money from the wallet to another wallet: the recipient is verified with
 * walletLookupRecipient (ResponseDispatcher case 19) and the transfer goes through walletTransfer
 * (WalletActionCallback kind 0).
 */
public class SecureWalletTransferActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    public SessionStore2 session;
    public TextView balanceText;
    public EditText recipientInput;
    public TextView lookupStatusText;
    public LinearLayout previewCard;
    public TextView recipientNameText;
    public TextView recipientNumberText;
    public TextView recipientLimitsText;
    public EditText amountInput;
    public TextView limitsText;
    public EditText pinInput;
    public Button sendButton;

    /**
     * Main-thread handler that delays the lookup; lookupTask is the only work queued on it here,
     * and onDestroy removes it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable lookupTask = new TaskDispatchRunnable(this, 10);

    /**
     * Set when a transfer starts; a second sendTransfer returns at once and updateSendButton keeps
     * the button disabled while it is true.
     */
    public boolean transferPending;
    /**
     * True while a lookup request is running; lookupRecipient will not start another, and the
     * button stays disabled.
     */
    public boolean lookupPending;
    /**
     * Cleared on every edit of the recipient field and by showUnverifiedRecipient; sendTransfer
     * sends this value, not the raw field text.
     */
    public String recipientNumber = "";
    public boolean recipientLoaded;
    public boolean recipientAllowed;
    /**
     * The lower bound used in the amount checks, 100 TZS unless replaced. A recipientMaximum of 0
     * means no upper bound in both updateLimitsText and updateSendButton.
     */
    public long recipientMinimum = 100L;
    public long recipientMaximum;
    public String recipientError = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(createTextView(24, Color.parseColor("#071D31"), "Send money", true));
        balanceText = createTextView(18, Color.parseColor("#087A53"), "TZS " + formatNumber(session.getString("mainBalance")), true);
        root.addView(balanceText);
        recipientInput = new EditText(this);
        recipientInput.setHint("Recipient wallet or phone number");
        recipientInput.setInputType(InputType.TYPE_CLASS_PHONE);
        recipientInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any change clears the verified recipient; the lookup runs once typing pauses.
            public void afterTextChanged(Editable s) {
                // Removing the queued task restarts the 600 ms wait on each keystroke, so only the
                // last pause in typing leads to a lookup.
                mainHandler.removeCallbacks(lookupTask);
                recipientNumber = "";
                recipientLoaded = false;
                recipientAllowed = false;
                previewCard.setVisibility(View.GONE);
                lookupStatusText.setText("");
                updateSendButton();
                // Counts digits only, so "0712 345 678" (10 digits) schedules a lookup while
                // "0712-34" (6 digits) does not.
                if (digitsOnly(s.toString()).length() >= 9) mainHandler.postDelayed(lookupTask, 600);
            }
        });
        root.addView(recipientInput);
        lookupStatusText = createTextView(13, Color.parseColor("#087A53"), "", true);
        root.addView(lookupStatusText);
        previewCard = new LinearLayout(this);
        previewCard.setOrientation(LinearLayout.VERTICAL);
        previewCard.setVisibility(View.GONE);
        recipientNameText = createTextView(17, Color.parseColor("#071D31"), "", true);
        previewCard.addView(recipientNameText);
        recipientNumberText = createTextView(14, Color.parseColor("#53677B"), "", false);
        previewCard.addView(recipientNumberText);
        recipientLimitsText = createTextView(13, Color.parseColor("#64748B"), "", false);
        previewCard.addView(recipientLimitsText);
        root.addView(previewCard);
        amountInput = new EditText(this);
        amountInput.setHint("Amount (TZS)");
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // A new amount can cross the recipient's minimum or maximum, so both the warning
                // line and the button are recomputed.
                updateLimitsText();
                updateSendButton();
            }
        });
        root.addView(amountInput);
        limitsText = createTextView(13, Color.parseColor("#64748B"), "", false);
        root.addView(limitsText);
        pinInput = new EditText(this);
        pinInput.setHint("Wallet PIN");
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        root.addView(pinInput);
        sendButton = new Button(this);
        sendButton.setText("TRANSFER SECURELY");
        sendButton.setOnClickListener(view -> sendTransfer());
        root.addView(sendButton);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        // Initial pass sets the limits line from the cached balance and disables the button before
        // any recipient exists.
        updateLimitsText();
        updateSendButton();
        loadLimits(true);
    }

    /** Refreshes the wallet balance that bounds the amount; showChecking says so while it loads. */
    public final void loadLimits(boolean showChecking) {
        String sessionToken = session.getString("walletSessionToken");
        // Without a session token nothing is requested, and the limits line keeps the cached
        // balance.
        if (TextUtils.isEmpty(sessionToken)) return;
        if (showChecking) limitsText.setText("Checking your wallet balance…");
        ApiClient.loadWalletProfile(sessionToken, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                JSONObject profile = data == null ? null : data.optJSONObject("profile");
                String balance = profile == null ? "" : profile.optString("mainBalance", "");
                // A missing or empty balance keeps the cached value; a present one is written to
                // the session, which updateLimitsText reads.
                if (!TextUtils.isEmpty(balance)) {
                    session.put("mainBalance", balance);
                    balanceText.setText("TZS " + formatNumber(balance));
                }
                updateLimitsText();
                updateSendButton();
            }

            @Override
            public void onFailure(String message) {
                // On failure the limits line falls back to the cached balance, replacing the
                // checking message.
                updateLimitsText();
            }
        });
    }

    /** Verifies the number in the recipient field; showChecking shows the check while it runs. */
    public final void lookupRecipient(boolean showChecking) {
        String digits = digitsOnly(recipientInput.getText().toString());
        // With fewer than 9 digits, or a lookup already running, nothing is sent, so a late
        // delayed task cannot start a parallel lookup.
        if (digits.length() < 9 || lookupPending) return;
        ResponseDispatcher callback = new ResponseDispatcher(19, this, digits);
        JSONObject request = ApiClient.buildSessionRequest(session.getString("walletSessionToken"), callback);
        if (request == null) return;
        try {
            request.put("recipientNumber", digits);
        } catch (JSONException e) {
            // Reported before lookupPending is set, so a lookup that never started is never left
            // marked as running.
            callback.onFailure("Could not prepare recipient lookup.");
            return;
        }
        if (showChecking) {
            lookupStatusText.setText("Verifying recipient…");
            lookupStatusText.setTextColor(Color.parseColor("#64748B"));
        }
        // Set just before the call; updateSendButton then keeps the button disabled until the flag
        // is cleared.
        lookupPending = true;
        updateSendButton();
        ApiClient.invokeFunction("walletLookupRecipient", request, callback);
    }

    /**
     * Static and given the activity; clears the verified recipient as an edit does, then shows the
     * message in red and recomputes the button.
     */
    public static void showUnverifiedRecipient(SecureWalletTransferActivity activity, String message) {
        activity.recipientNumber = "";
        activity.recipientLoaded = false;
        activity.recipientAllowed = false;
        activity.previewCard.setVisibility(View.GONE);
        activity.lookupStatusText.setText(message);
        activity.lookupStatusText.setTextColor(Color.parseColor("#B42318"));
        activity.updateSendButton();
    }

    public final void updateLimitsText() {
        long amount = parseAmount();
        String balance = session.getString("mainBalance");
        // Checked in order: below the minimum, then above a non-zero maximum, otherwise the
        // balance. Both limits apply only once a recipient is loaded. With minimum 100 and maximum
        // 50,000, an amount of 50 shows the minimum, 60,000 shows the maximum, and 5,000 shows the
        // balance.
        if (amount > 0 && recipientLoaded && amount < recipientMinimum) {
            limitsText.setText("Minimum for this recipient is TZS " + formatNumber(String.valueOf(recipientMinimum)));
            limitsText.setTextColor(Color.parseColor("#B42318"));
        } else if (amount > 0 && recipientLoaded && recipientMaximum > 0 && amount > recipientMaximum) {
            limitsText.setText("Maximum for this recipient is TZS " + formatNumber(String.valueOf(recipientMaximum)));
            limitsText.setTextColor(Color.parseColor("#B42318"));
        } else {
            limitsText.setText("Available balance: TZS " + formatNumber(TextUtils.isEmpty(balance) ? "0" : balance));
            limitsText.setTextColor(Color.parseColor("#64748B"));
        }
    }

    public final void updateSendButton() {
        long amount = parseAmount();
        // Every condition must hold: no transfer or lookup running, a loaded and allowed
        // recipient, an amount between recipientMinimum and recipientMaximum (0 meaning no cap),
        // and a PIN of at least 4 characters. An empty amount parses as 0 and fails any positive
        // minimum.
        boolean ready = !transferPending && !lookupPending && !TextUtils.isEmpty(recipientNumber)
                && recipientLoaded && recipientAllowed && amount >= recipientMinimum
                && (recipientMaximum == 0 || amount <= recipientMaximum) && pinInput.getText().length() >= 4;
        sendButton.setEnabled(ready);
    }

    public final void sendTransfer() {
        if (transferPending) return;
        long amount = parseAmount();
        String pin = pinInput.getText().toString().trim();
        String recipient = recipientNumber;
        // A retry of the same recipient and amount keeps its request id, so it is not sent twice.
        SharedPreferences retry = getSharedPreferences("wallet_transfer_retry", 0);
        // The id is kept in SharedPreferences, so it also survives the screen being recreated. The
        // fingerprint has the form recipient:amount, as in "0712345678:5000"; changing either part
        // stores a fresh "TRF-" plus random UUID id.
        String fingerprint = recipient + ":" + amount;
        String requestId = retry.getString("requestId", "");
        if (!fingerprint.equals(retry.getString("fingerprint", "")) || TextUtils.isEmpty(requestId)) {
            requestId = "TRF-" + UUID.randomUUID();
            retry.edit().putString("fingerprint", fingerprint).putString("requestId", requestId).apply();
        }
        // Set before the dialog and the request, so a second tap returns at once and
        // updateSendButton disables the button.
        transferPending = true;
        sendButton.setText("PROCESSING…");
        updateSendButton();
        // Not cancelable, so the user cannot dismiss it while the transfer is outstanding; the
        // callback receives it along with the recipient and amount.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Sending money securely…").setCancelable(false).show();
        WalletActionCallback callback = new WalletActionCallback(this, dialog, recipient, amount);
        JSONObject request = ApiClient.buildSessionRequest(session.getString("walletSessionToken"), callback);
        if (request == null) return;
        try {
            request.put("recipientNumber", recipient);
            request.put("amount", amount);
            request.put("pin", pin);
            request.put("requestId", requestId);
        } catch (JSONException e) {
            // Goes through the same callback as a server reply, which already holds the progress
            // dialog.
            callback.onFailure("Could not prepare transfer request.");
            return;
        }
        ApiClient.invokeFunction("walletTransfer", request, callback);
    }

    /**
     * Commas are removed before parsing, so "5,000" gives 5000; empty, non-numeric or out-of-range
     * text gives 0.
     */
    public final long parseAmount() {
        try {
            return Long.parseLong(amountInput.getText().toString().trim().replace(",", ""));
        } catch (Exception exception) {
            return 0L;
        }
    }

    public static String digitsOnly(String text) {
        // Removes every non-digit, so "+255 712-345" becomes "255712345"; null gives "".
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /**
     * Grouping with up to two decimals, so "1234.5" becomes "1,234.5"; text that does not parse is
     * returned as given.
     */
    public static String formatNumber(String amount) {
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(amount.replace(",", "")));
        } catch (Exception exception) {
            return amount;
        }
    }

    public final TextView createTextView(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // 4dp of vertical padding spaces the stacked lines evenly.
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onDestroy() {
        // Drops a queued lookup so it cannot run after the activity is destroyed.
        mainHandler.removeCallbacks(lookupTask);
        super.onDestroy();
    }
}
