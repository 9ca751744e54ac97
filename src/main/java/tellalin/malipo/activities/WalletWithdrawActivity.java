/*
 * Runs the mobile-money withdrawal screen. It fills the form from the saved session, fetches the
 * wallet profile to learn the withdrawal limits, and enables the start button and the four
 * quick-amount buttons only for amounts those limits allow. Limits enter through
 * applyWithdrawalLimits, which stores minimumAmount, maximumAmount, withdrawalAllowed and
 * limitsMessage and then calls updateLimitsUi; that method and updateQuickButton also read
 * pendingWithdrawalId and withdrawInProgress. A non-empty pendingWithdrawalId, restored at
 * creation from the "mobile_withdrawal_state" preferences, locks the form through setProcessing
 * and posts statusPollRunnable on the main-thread handler, while checkWithdrawalStatus sends that
 * id to the "walletGetMobileWithdrawalStatus" cloud function. onResume and onPause post and remove
 * foregroundRefreshRunnable, and onDestroy removes both runnables.
 */
package tellalin.malipo.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActivityResponseHandler;
import unnamed.BaseActivity;
import unnamed.ButtonActionListener;
import unnamed.CloudRequests;
import unnamed.DrawableUtils;
import unnamed.InsetsPaddingListener;
import unnamed.InsetsUtils;
import unnamed.ProfileResponseListener;
import unnamed.SessionStore2;
import unnamed.TextWatcherHost;
import unnamed.ThemeHelper;
import unnamed.WithdrawStatusPoller;

/**
 * Mobile money cash-out screen: collects the recipient and amount, enforces the
 * wallet's withdrawal limits and keeps checking a pending withdrawal's status.
 */
public class WalletWithdrawActivity extends BaseActivity {

    public static final int walletDefaultMode = 0;

    public SessionStore2 sessionStore;
    public EditText phoneInput, recipientNameInput, amountInput, narrationInput;
    public TextView balanceText, statusText, feePreviewText, limitsText;
    public Button startWithdrawButton, historyButton, checkStatusButton, quick1000Button, quick5000Button, quick10000Button, quick20000Button;
    public ProgressBar progressBar;
    /**
     * checkWithdrawalStatus returns at once while withdrawInProgress or statusCheckInProgress is
     * set. limitsRequested stops loadWithdrawalLimits from sending a second profile fetch, and in
     * this class only refreshWalletProfile clears it. startStatusPolling sets statusPollingActive
     * and onDestroy clears it, while onResume and onPause set and clear inForeground.
     */
    public boolean withdrawInProgress, statusCheckInProgress, statusPollingActive, inForeground, limitsRequested;

    /**
     * minimumAmount starts at 1000, and applyWithdrawalLimits never sets it lower. A maximumAmount
     * of zero or less means no upper limit to both updateLimitsUi and updateQuickButton.
     */
    public long minimumAmount = 1000, maximumAmount = 0;
    /**
     * Both flags stay false until a response with a withdrawal block arrives, so the first
     * updateLimitsUi call in onCreate disables the start button and every quick button.
     */
    public boolean withdrawalAllowed = false, limitsLoaded = false;
    public String limitsMessage = "Checking your latest withdrawal limits…";
    /**
     * Runnables posted here run on the UI thread, the same thread as the lifecycle methods that
     * post and remove them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Empty means no withdrawal is pending. A non-empty value disables every quick button, and it
     * makes updateLimitsUi leave the start button's enabled state as setProcessing set it.
     */
    public String pendingWithdrawalId = "";
    /**
     * Two instances of the same poller class, built with modes 0 and 1. startStatusPolling posts
     * the first one, and onResume posts the second.
     */
    public final WithdrawStatusPoller statusPollRunnable = new WithdrawStatusPoller(this, 0);
    public final WithdrawStatusPoller foregroundRefreshRunnable = new WithdrawStatusPoller(this, 1);

    /** Applies the "withdrawal" limits block of a wallet response; a missing block marks limits as unavailable. */
    public static void applyWithdrawalLimits(WalletWithdrawActivity activity, JSONObject p) {
        // A null response is handled like a response that has no withdrawal block.
        JSONObject withdrawal = p == null ? null : p.optJSONObject("withdrawal");
        if (withdrawal == null) {
            activity.limitsLoaded = false;
            activity.withdrawalAllowed = false;
            activity.limitsMessage = "Latest withdrawal limits are not available yet.";
            activity.updateLimitsUi();
            return;
        }
        // Example: a server minimum of 500, or no minimum at all, becomes 1000. A negative maximum
        // becomes 0, which the rest of the class reads as no maximum.
        activity.minimumAmount = Math.max(1000, withdrawal.optLong("minimumAmount", 1000));
        activity.maximumAmount = Math.max(0, withdrawal.optLong("maximumAmount", 0));
        // A missing "allowed" flag defaults to false, so withdrawals stay off unless the response
        // sets it to true.
        activity.withdrawalAllowed = withdrawal.optBoolean("allowed", false);
        // The message is only shown when limits are not loaded or withdrawals are not allowed. In
        // the allowed case updateLimitsUi builds its own limits line instead.
        activity.limitsMessage = withdrawal.optString("message", "");
        activity.limitsLoaded = true;
        activity.updateLimitsUi();
    }

    /**
     * Thousands commas are removed before parsing, so "1234.5" and "1,234.5" both print as 1,234.5
     * with the default locale's symbols. Text that cannot be parsed comes back unchanged, and null
     * or empty text comes back as "0".
     */
    public static String formatAmountText(String s) {
        try { return new DecimalFormat("#,##0.##").format(Double.parseDouble(s.replace(",", ""))); }
        catch (Exception e) { return TextUtils.isEmpty(s) ? "0" : s; }
    }

    /**
     * The pattern groups thousands and keeps at most two decimals, so 20000 prints as 20,000 and
     * 1500.256 prints as 1,500.26 with the default locale's symbols.
     */
    public static String formatAmount(double value) {
        try { return new DecimalFormat("#,##0.##").format(value); }
        catch (Exception e) { return String.valueOf(value); }
    }

    /** Normalises a phone number to 255XXXXXXXXX, or returns an empty string if it cannot. */
    public static String normalizePhoneNumber(String rawPhone) {
        // All non-digits are dropped first. A ten-digit number starting with 0 swaps the 0 for
        // 255, and a bare nine-digit number gets 255 in front. Anything else must already be 255
        // followed by nine digits, otherwise the result is an empty string.
        String digits = rawPhone == null ? "" : rawPhone.replaceAll("\\D", "");
        if (digits.startsWith("0") && digits.length() == 10) digits = "255" + digits.substring(1);
        if (digits.length() == 9) digits = "255" + digits;
        return digits.matches("255\\d{9}") ? digits : "";
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_wallet_withdraw);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        phoneInput = findViewById(R.id.editWithdrawPhone);
        recipientNameInput = findViewById(R.id.editWithdrawRecipientName);
        amountInput = findViewById(R.id.editWithdrawAmount);
        narrationInput = findViewById(R.id.editWithdrawNarration);
        balanceText = findViewById(R.id.textWithdrawCurrentBalance);
        statusText = findViewById(R.id.textWithdrawStatus);
        feePreviewText = findViewById(R.id.textWithdrawFeePreview);
        limitsText = findViewById(R.id.textWithdrawLimits);
        startWithdrawButton = findViewById(R.id.buttonStartWithdraw);
        historyButton = findViewById(R.id.buttonWithdrawalHistory);
        checkStatusButton = findViewById(R.id.buttonCheckWithdrawalStatus);
        progressBar = findViewById(R.id.progressWithdraw);
        
        String bal = sessionStore.getString("mainBalance");
        // The balance is the value last saved in the session store, not a fresh server value, and
        // an empty one shows as TZS 0.
        balanceText.setText("TZS " + formatAmountText(TextUtils.isEmpty(bal) ? "0" : bal));
        
        InsetsUtils.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(26));
        
        String savedPhone = sessionStore.getString("phoneNumber");
        // The saved phone is normalised first, so a saved value that cannot be normalised leaves
        // the field set to an empty string.
        if (!TextUtils.isEmpty(savedPhone)) phoneInput.setText(normalizePhoneNumber(savedPhone));
        String savedName = sessionStore.getString("name");
        if (!TextUtils.isEmpty(savedName)) recipientNameInput.setText(savedName);

        quick1000Button = findViewById(R.id.buttonWithdrawQuick1000);
        quick5000Button = findViewById(R.id.buttonWithdrawQuick5000);
        quick10000Button = findViewById(R.id.buttonWithdrawQuick10000);
        quick20000Button = findViewById(R.id.buttonWithdrawQuick20000);
        // Each listener gets this activity and its own mode number: modes 0 to 3 for the quick
        // buttons and 4 to 6 for the action buttons.
        quick1000Button.setOnClickListener(new ButtonActionListener(this, 0));
        quick5000Button.setOnClickListener(new ButtonActionListener(this, 1));
        quick10000Button.setOnClickListener(new ButtonActionListener(this, 2));
        quick20000Button.setOnClickListener(new ButtonActionListener(this, 3));
        amountInput.addTextChangedListener(new TextWatcherHost(this, 12));
        // No limits have arrived yet, so this shows the waiting message and disables the start
        // button and the quick buttons.
        updateLimitsUi();

        startWithdrawButton.setOnClickListener(new ButtonActionListener(this, 4));
        historyButton.setOnClickListener(new ButtonActionListener(this, 5));
        checkStatusButton.setOnClickListener(new ButtonActionListener(this, 6));

        // A withdrawal id kept in the private preferences outlives the activity. When one is
        // present, the form is locked and polling restarts before the limits are requested.
        String activeWithdrawalId = getSharedPreferences("mobile_withdrawal_state", MODE_PRIVATE).getString("activeWithdrawalId", "");
        pendingWithdrawalId = activeWithdrawalId;
        if (!TextUtils.isEmpty(activeWithdrawalId)) {
            setProcessing(true);
            statusText.setText("An existing withdrawal is still being verified. We will continue checking safely.");
            startStatusPolling();
        }

        // Requested last. Without a session token this does nothing, and the limits text keeps its
        // waiting message.
        loadWithdrawalLimits();
    }

    /**
     * Locking disables the four inputs and the start button. Unlocking enables them again and then
     * calls updateLimitsUi, which can disable the start button again when limits are missing,
     * withdrawals are not allowed, or the amount is out of range.
     */
    public final void setProcessing(boolean locked) {
        View view = phoneInput;
        view.setEnabled(!locked);
        recipientNameInput.setEnabled(!locked);
        amountInput.setEnabled(!locked);
        narrationInput.setEnabled(!locked);
        startWithdrawButton.setEnabled(!locked);
        startWithdrawButton.setText(locked ? "WITHDRAWAL PROCESSING…" : "REVIEW & WITHDRAW");
        if (!locked) updateLimitsUi();
    }

    /** Asks the server for the status of the pending withdrawal, unless a request is already running. */
    public final void checkWithdrawalStatus(boolean manual) {
        // A poll tick or a tap that arrives while a withdrawal or a status request is running is
        // dropped, and so is one that arrives when nothing is pending.
        if (TextUtils.isEmpty(pendingWithdrawalId) || withdrawInProgress || statusCheckInProgress) return;
        String token = sessionStore.getString("walletSessionToken");
        // Without a session token the user is sent to sign in and this activity finishes.
        if (TextUtils.isEmpty(token)) {
            goToSignIn();
            return;
        }
        statusCheckInProgress = true;
        // The id is copied before the asynchronous call, so the request carries the id as it is
        // now even if pendingWithdrawalId changes later.
        final String requestWithdrawalId = pendingWithdrawalId;
        ActivityResponseHandler h = new ActivityResponseHandler(this, manual, 8);
        JSONObject p = CloudRequests.buildAuthorizedPayload(token, h);
        // buildAuthorizedPayload can return null, and then no request is sent.
        if (p == null) return;
        try {
            p.put("withdrawalId", requestWithdrawalId);
        } catch (JSONException e) {
            // A failure to build the JSON is reported through the same handler that receives
            // server failures.
            h.onFailure("Could not prepare withdrawal status request.");
            return;
        }
        CloudRequests.callFunctionWithTimeouts("walletGetMobileWithdrawalStatus", p, h, 20000, 150000);
    }

    /**
     * Label and value are stacked on two lines of one TextView with a rounded, outlined
     * background. The 6 dp top margin uses LinearLayout params, so the card fits a LinearLayout
     * parent.
     */
    public final TextView createInfoCard(String label, String value) {
        TextView row = new TextView(this);
        row.setText(label + "\n" + value);
        row.setTextSize(14f);
        row.setTextColor(-15719617);
        row.setPadding(dp(14), dp(10), dp(14), dp(10));
        row.setBackground(roundedBackground(-656904, -2562335, 14));
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp(6), 0, 0);
        row.setLayoutParams(params);
        return row;
    }

    public final LinearLayout createDialogContainer() {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp(22), dp(22), dp(22), dp(14));
        // Passing 0 as the stroke colour makes roundedBackground skip the border, so the container
        // has 24 dp corners and no outline.
        container.setBackground(roundedBackground(-1, 0, 24));
        return container;
    }

    public final TextView createDialogMessage(String message) {
        TextView messageView = new TextView(this);
        messageView.setText(message);
        messageView.setTextSize(14f);
        messageView.setTextColor(-10391421);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, 0, 0, dp(12));
        return messageView;
    }

    public final TextView createDialogTitle(String title) {
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(22f);
        titleView.setTextColor(-15719617);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(4), 0, dp(8));
        return titleView;
    }

    /**
     * Converts dp to pixels with rounding. At a density of 2.75, 14 dp is 38.5, which rounds to 39
     * px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final void goToSignIn() {
        // NEW_TASK combined with CLEAR_TASK removes the whole back stack, so pressing back cannot
        // return to this screen.
        startActivity(new Intent(this, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public final void showResultDialog(String title, String message, boolean success) {
        ViewGroup container = createDialogContainer();
        TextView icon = new TextView(this);
        icon.setText(success ? "✓" : "!");
        icon.setTextSize(38f);
        icon.setTypeface(Typeface.DEFAULT_BOLD);
        icon.setTextColor(success ? -16085150 : -4046534);
        icon.setGravity(Gravity.CENTER);
        container.addView(icon);
        container.addView(createDialogTitle(title));
        container.addView(createDialogMessage(message));
        Dialog dialog = new AlertDialog.Builder(this).setView(container).setPositiveButton("OK", null).create();
        dialog.show();
        // The window background is made transparent after show, so only the rounded container
        // background is visible around the content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public final void loadWithdrawalLimits() {
        // Returns without fetching when there is no session token or a fetch has already been
        // requested.
        if (TextUtils.isEmpty(sessionStore.getString("walletSessionToken")) || limitsRequested) return;
        limitsRequested = true;
        CloudRequests.fetchWalletProfile(sessionStore.getString("walletSessionToken"), new ProfileResponseListener(this, 1));
    }

    /** Fetches the wallet profile again, so the balance and limits follow a finished withdrawal. */
    public final void refreshWalletProfile() {
        // Clearing the flag first is what lets loadWithdrawalLimits send a new request.
        limitsRequested = false;
        loadWithdrawalLimits();
    }

    public final long getEnteredAmount() {
        // Commas and surrounding spaces are removed before parsing. "12,000" gives 12000, while
        // decimals, empty text and values too large for a long all give 0.
        try { return Long.parseLong(amountInput.getText().toString().replace(",", "").trim()); }
        catch (Exception e) { return 0; }
    }

    public final GradientDrawable roundedBackground(int fillColor, int strokeColor, int radiusDp) {
        GradientDrawable drawable = DrawableUtils.filled(fillColor);
        drawable.setCornerRadius(dp(radiusDp));
        // A stroke colour of 0 means no border. Both the 1 dp stroke and the corner radius are
        // converted to pixels through dp.
        if (strokeColor != 0) {
            drawable.setStroke(dp(1), strokeColor);
        }
        return drawable;
    }

    /** Enables a quick-amount button only when its amount fits the limits and no withdrawal is pending. */
    public final void updateQuickButton(Button button, long amount, boolean allowed) {
        if (button == null) return;
        // Example: with a minimum of 1000, a maximum of 10000 and nothing pending, the 1000, 5000
        // and 10000 buttons are enabled and the 20000 button is disabled.
        boolean enabled = allowed && amount >= minimumAmount
                && (maximumAmount <= 0 || amount <= maximumAmount)
                && TextUtils.isEmpty(pendingWithdrawalId);
        button.setEnabled(enabled);
        // Disabled buttons are also dimmed to 45% opacity.
        button.setAlpha(enabled ? 1f : 0.45f);
    }

    public final void startStatusPolling() {
        statusPollingActive = true;
        // Removing before posting leaves at most one queued copy of the poll runnable, even though
        // both onCreate and onResume can call this.
        handler.removeCallbacks(statusPollRunnable);
        handler.post(statusPollRunnable);
        checkStatusButton.setVisibility(View.VISIBLE);
    }

    public final void updateQuickButtons(boolean allowed) {
        updateQuickButton(quick1000Button, 1000, allowed);
        updateQuickButton(quick5000Button, 5000, allowed);
        updateQuickButton(quick10000Button, 10000, allowed);
        updateQuickButton(quick20000Button, 20000, allowed);
    }

    public final void updateLimitsUi() {
        // Does nothing if called before the text and button views are bound.
        if (limitsText == null || startWithdrawButton == null) return;
        if (!limitsLoaded) {
            limitsText.setText(TextUtils.isEmpty(limitsMessage) ? "Checking your latest withdrawal limits…" : limitsMessage);
            limitsText.setTextColor(Color.parseColor("#64748B"));
            // While a withdrawal is pending, the start button is left as setProcessing set it.
            if (TextUtils.isEmpty(pendingWithdrawalId)) startWithdrawButton.setEnabled(false);
            updateQuickButtons(false);
            return;
        }
        if (!withdrawalAllowed) {
            limitsText.setText(TextUtils.isEmpty(limitsMessage) ? "Withdrawals are currently unavailable for this wallet." : limitsMessage);
            limitsText.setTextColor(Color.parseColor("#B42318"));
            if (TextUtils.isEmpty(pendingWithdrawalId)) startWithdrawButton.setEnabled(false);
            updateQuickButtons(false);
            return;
        }
        long amount = getEnteredAmount();
        // An empty amount counts as within limits so no error is shown yet
        boolean withinLimits = amount <= 0 || (amount >= minimumAmount && (maximumAmount <= 0 || amount <= maximumAmount));
        // Example: with a minimum of 1000 and a maximum of 0, the line reads "minimum TZS 1,000 •
        // no administrator maximum".
        String limits = "Your current limit: minimum TZS " + formatAmount(minimumAmount) + (maximumAmount > 0 ? " • maximum TZS " + formatAmount(maximumAmount) : " • no administrator maximum");
        // Example: with a minimum of 1000 and a maximum of 50000, entering 500 shows the
        // below-minimum message and 60000 shows the exceeds-maximum message, and both disable the
        // start button.
        if (amount > 0 && !withinLimits) {
            limits = amount < minimumAmount
                    ? "Amount is below your minimum of TZS " + formatAmount(minimumAmount) + "."
                    : "Amount exceeds your maximum of TZS " + formatAmount(maximumAmount) + ".";
            limitsText.setTextColor(Color.parseColor("#B42318"));
        } else {
            limitsText.setTextColor(Color.parseColor("#087A53"));
        }
        limitsText.setText(limits);
        // The quick buttons follow the limits alone and ignore the typed amount.
        updateQuickButtons(true);
        // The start button is only changed when nothing is pending and no withdrawal is being
        // sent. An empty amount leaves it disabled.
        if (TextUtils.isEmpty(pendingWithdrawalId) && !withdrawInProgress) {
            startWithdrawButton.setEnabled(amount > 0 && withinLimits);
        }
    }

    @Override public final void onResume() {
        // The foreground runnable is re-posted on every resume without duplicates, and status
        // polling restarts whenever an id is pending.
        super.onResume(); inForeground = true; handler.removeCallbacks(foregroundRefreshRunnable); handler.post(foregroundRefreshRunnable); if(!TextUtils.isEmpty(pendingWithdrawalId)) startStatusPolling();
    }

    @Override public final void onPause() { 
        // Only the foreground runnable is removed, so a queued status poll stays on the handler
        // while the screen is in the background.
        super.onPause(); inForeground = false; handler.removeCallbacks(foregroundRefreshRunnable); 
    }

    @Override public final void onDestroy() {
        // Clearing the flag and removing both runnables keeps anything still queued from running
        // after the activity is destroyed.
        super.onDestroy(); statusPollingActive = false; handler.removeCallbacks(statusPollRunnable); handler.removeCallbacks(foregroundRefreshRunnable);
    }
}
