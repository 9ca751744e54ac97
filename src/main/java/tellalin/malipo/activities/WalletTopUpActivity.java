/*
 * Runs the wallet top-up screen for mobile-money deposits. It checks the amount, whether typed or
 * picked with a quick button, against deposit limits fetched from the server, and restores any
 * unfinished deposit saved in the "mobile_deposit_state" preferences. refreshLimitsUi recomputes
 * the messages and the start and quick button states from shared fields: minimumAmount,
 * maximumAmount, depositAllowed, limitsLoaded, activeAttemptId and activeDepositId. While a
 * deposit id is known, a runnable on the main-thread handler polls its status; onResume starts it
 * and onPause and onDestroy stop it. checkDepositStatus lets only one status request run at a
 * time.
 */
package tellalin.malipo.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.ActivityResponseHandler;
import unnamed.CloudRequests;
import unnamed.ErrorReporter;
import unnamed.SessionStore2;
import unnamed.TextWatcherHost;
import unnamed.ThemeHelper;
import unnamed.WalletTopUpClickListener;
import unnamed.WalletTopUpRunnable;
import unnamed.al5;
import unnamed.pk5;

public class WalletTopUpActivity extends BaseActivity {

    public static final int PREFS_MODE;

    static {
        PREFS_MODE = 0;
    }

    /**
     * Source of the "walletSessionToken" used for server calls and of the cached "mainBalance"
     * shown at the top of the screen.
     */
    public SessionStore2 sessionStore;

    public EditText phoneInput;
    public EditText amountInput;
    public TextView statusText;
    public TextView balanceText;
    public TextView networkText;
    public TextView depositPhoneText;
    public TextView limitsText;
    public Button startButton;
    public Button checkStatusButton;
    public Button transactionsButton;
    public Button quick1000Button;
    public Button quick5000Button;
    public Button quick10000Button;
    public Button quick20000Button;

    /**
     * applyDepositLimits never lets the minimum drop below 500. A maximum of 0 means no upper
     * limit, both in refreshLimitsUi and in updateQuickButton.
     */
    public long minimumAmount = 500L;
    public long maximumAmount = 0L;
    /**
     * Both start false, so the start and quick buttons stay disabled until a limits response has
     * been applied.
     */
    public boolean depositAllowed = false;
    public boolean limitsLoaded = false;
    public String limitsMessage = "Checking your latest deposit limits…";

    /**
     * Bound to the main looper, so the refresh and poll runnables run on the UI thread and may
     * touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * stopWaiting cancels and clears these.
     */
    public AlertDialog waitingDialog;
    public CountDownTimer pollTimer;
    public TextView hintText;
    public TextView progressText;

    /**
     * Together these give three states: neither set means no deposit; an attempt id without a
     * deposit id means a request that can be resumed; a deposit id means polling for its result.
     */
    public String activeDepositId = "";
    public String activeAttemptId = "";
    /**
     * Reset to 0 each time startPolling runs.
     */
    public int pollAttempts = 0;
    /**
     * While true, it blocks a second status request, and refreshLimitsUi leaves the start button
     * alone.
     */
    public boolean statusRequestInFlight = false;
    public boolean polling = false;
    /**
     * Set by loadLimits. onPause and onDestroy clear it, so the next resume can ask for limits
     * again.
     */
    public boolean limitsRequestInFlight = false;

    /**
     * startPolling posts this 5 seconds later, and stopPolling removes it.
     */
    public final WalletTopUpRunnable pollStatusRunnable = new WalletTopUpRunnable(this, 0);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the views inflated next use the theme.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_wallet_top_up);

        sessionStore = new SessionStore2(getApplicationContext(), 0);

        phoneInput = findViewById(R.id.editTopUpPhone);
        amountInput = findViewById(R.id.editTopUpAmount);
        statusText = findViewById(R.id.textTopUpStatus);
        balanceText = findViewById(R.id.textTopUpCurrentBalance);
        networkText = findViewById(R.id.textDepositNetwork);
        depositPhoneText = findViewById(R.id.textDepositPhone);
        limitsText = findViewById(R.id.textDepositLimits);
        startButton = findViewById(R.id.buttonStartTopUp);
        checkStatusButton = findViewById(R.id.buttonCheckTopUpStatus);
        transactionsButton = findViewById(R.id.buttonTopUpTransactions);
        quick1000Button = findViewById(R.id.buttonQuick1000);
        quick5000Button = findViewById(R.id.buttonQuick5000);
        quick10000Button = findViewById(R.id.buttonQuick10000);
        quick20000Button = findViewById(R.id.buttonQuick20000);

        // Each quick button gets its own listener instance, told apart by the index passed.
        quick1000Button.setOnClickListener(new WalletTopUpClickListener(this, 0));

        quick5000Button.setOnClickListener(new WalletTopUpClickListener(this, 1));

        quick10000Button.setOnClickListener(new WalletTopUpClickListener(this, 2));

        quick20000Button.setOnClickListener(new WalletTopUpClickListener(this, 3));

        amountInput.addTextChangedListener(new TextWatcherHost(this, 11));

        // At this point limitsLoaded is false and activeAttemptId is still empty. The screen shows
        // the checking message, and the start and quick buttons are disabled.
        refreshLimitsUi();

        View mainView = findViewById(R.id.main);
        ErrorReporter insetsListener = new ErrorReporter(25);
        // Reading al5.a makes sure its class is initialised before the listener is installed.
        WeakHashMap viewMap = al5.a;
        pk5.u(mainView, insetsListener);

        startButton.setOnClickListener(new WalletTopUpClickListener(this, 4));

        checkStatusButton.setOnClickListener(new WalletTopUpClickListener(this, 5));

        transactionsButton.setOnClickListener(new WalletTopUpClickListener(this, 6));

        showBalance();

        // Missing keys come back as "" and 0, so a fresh install restores nothing.
        SharedPreferences preferences = getSharedPreferences("mobile_deposit_state", MODE_PRIVATE);
        activeDepositId = preferences.getString("activeDepositId", "");
        activeAttemptId = preferences.getString("activeAttemptId", "");
        String activePhone = preferences.getString("activePhone", "");
        long activeAmount = preferences.getLong("activeAmount", 0L);


        // The restore branch runs only when an attempt id was saved.
        if (!TextUtils.isEmpty(activeAttemptId)) {
            if (!TextUtils.isEmpty(activePhone)) {
                phoneInput.setText(activePhone);
            }

            if (activeAmount > 0L) {
                amountInput.setText(String.valueOf(activeAmount));
            }

            // With no deposit id yet, the start button becomes a resume button. The phone and
            // amount fields are locked to the restored values so they cannot change before
            // resuming.
            if (TextUtils.isEmpty(activeDepositId)) {
                startButton.setEnabled(true);
                startButton.setText("RESUME SAME DEPOSIT REQUEST");
                phoneInput.setEnabled(false);
                amountInput.setEnabled(false);
                statusText.setText("A previous mobile-money request may still be processing. Tap RESUME SAME DEPOSIT REQUEST to safely continue it.");
            } else {
                // A deposit id is known, so the form is locked and polling starts. onResume runs
                // startPolling again right after, but that call first stops this one, so only one
                // poll stays scheduled.
                showDepositInProgress();
                statusText.setText("Waiting for the mobile-money authorization result…\n\nDo not submit another deposit.");
                startPolling();
            }
        }

        // Removing the runnable before posting it keeps at most one refresh pending.
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }
    /**
     * Does nothing when a status request is already in flight or no deposit id is set. A missing
     * session token clears the session and opens SignInActivity as a fresh task, closing this
     * screen. Otherwise it builds an authorized payload, adds the trimmed deposit id and calls
     * "walletGetMobileDepositStatus". The result goes to an ActivityResponseHandler that carries
     * showProgress.
     */
    public final void checkDepositStatus(final boolean showProgress) {
        if (statusRequestInFlight || TextUtils.isEmpty(activeDepositId)) {
            return;
        }

        final String sessionToken = sessionStore.getString("walletSessionToken");

        if (TextUtils.isEmpty(sessionToken)) {
            sessionStore.clear();

            Intent signInIntent = new Intent(
                    WalletTopUpActivity.this,
                    SignInActivity.class
            );
            signInIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            startActivity(signInIntent);
            finish();
            return;
        }

        statusRequestInFlight = true;

        if (showProgress) {
            statusText.setText("Checking latest mobile money status…");
        }

        // The id is copied first, so a later change to activeDepositId cannot alter what is sent.
        final String depositId = activeDepositId;
        final ActivityResponseHandler responseHandler =
                new ActivityResponseHandler(this, showProgress, 7);
        final JSONObject payload = CloudRequests.buildAuthorizedPayload(sessionToken, responseHandler);
        if (payload == null) {
            return;
        }

        // The earlier isEmpty check lets a whitespace-only id such as "  " through. Trimming it
        // here leaves it empty, and it is reported as missing.
        if (depositId == null || depositId.trim().isEmpty()) {
            responseHandler.onFailure("Deposit ID is missing.");
            return;
        }

        try {
            payload.put("depositId", depositId.trim());
        } catch (JSONException exception) {
            responseHandler.onFailure("Could not prepare deposit status request.");
            return;
        }

        CloudRequests.callFunction(
                "walletGetMobileDepositStatus",
                payload,
                responseHandler,
                20000,
                130000
        );
    }

    /**
     * A null or empty message leaves the progress text as it was. The dialog reference is dropped
     * even when the dialog was not showing, so repeat calls do nothing.
     */
    public final void stopWaiting(String message) {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

        if (progressText != null && !TextUtils.isEmpty(message)) {
            progressText.setText(message);
        }

        Dialog dialog = waitingDialog;
        if (dialog != null && dialog.isShowing()) {
            waitingDialog.dismiss();
        }

        waitingDialog = null;
    }

    /**
     * Commas are stripped, the text is parsed as a double and formatted with grouping and no
     * decimals, so "12500.7" becomes "12,501". Text that cannot be parsed, such as "abc", comes
     * back unchanged. A null input is caught as well and returns null.
     */
    public static String formatAmountText(String amount) {
        try {
            double value = Double.parseDouble(amount.replace(",", ""));

            return new DecimalFormat("#,##0").format(value);
        } catch (Exception exception) {
            return amount;
        }
    }

    /**
     * Multiplies by the screen density and rounds; for example, 16 dp at density 2.75 gives 44 px.
     */
    public final int dpToPx(int value) {
        return Math.round(
                value * getResources().getDisplayMetrics().density
        );
    }

    public static String formatAmount(long amount) {
        return new DecimalFormat("#,##0").format(amount);
    }

    /**
     * "12,000 " gives 12000. Empty text, decimals like "1500.5" and values too large for a long
     * all give 0, which refreshLimitsUi treats as no amount entered.
     */
    public final long parseAmount() {
        try {
            return Long.parseLong(amountInput.getText().toString().trim().replace(",", ""));
        } catch (Exception exception) {
            return 0L;
        }
    }

    /**
     * Without a session token it returns without setting the in-flight flag. The reply goes to a
     * CallbackDispatcher bound to this activity.
     */
    public final void loadLimits() {
        if (limitsRequestInFlight) {
            return;
        }

        String sessionToken = sessionStore.getString("walletSessionToken");

        if (TextUtils.isEmpty(sessionToken)) {
            return;
        }

        limitsRequestInFlight = true;

        CloudRequests.fetchLimits(
                sessionToken,
                new CallbackDispatcher(this, 11)
        );
    }

    /**
     * A null response, or one without a "deposit" object, marks the limits as not loaded and
     * deposits as not allowed. Otherwise the values are clamped: a minimumAmount of 200 becomes
     * 500, and a negative maximumAmount becomes 0, meaning no maximum. A missing message becomes
     * "", so refreshLimitsUi shows its default text.
     */
    public static void applyDepositLimits(WalletTopUpActivity activity, JSONObject response) {
        JSONObject deposit = response == null ? null : response.optJSONObject("deposit");

        if (deposit == null) {
            activity.limitsLoaded = false;
            activity.depositAllowed = false;
            activity.limitsMessage = "Latest deposit limits are not available yet.";
            activity.refreshLimitsUi();
            return;
        }

        activity.minimumAmount = Math.max(500L, deposit.optLong("minimumAmount", 500L));
        activity.maximumAmount = Math.max(0L, deposit.optLong("maximumAmount", 0L));
        activity.depositAllowed = deposit.optBoolean("allowed", false);
        activity.limitsMessage = deposit.optString("message", "");
        activity.limitsLoaded = true;
        activity.refreshLimitsUi();
    }

    /**
     * Clears the whole preferences file, not just the deposit keys. It does not unlock the inputs;
     * enableInputs does that.
     */
    public static void clearDepositState(WalletTopUpActivity activity) {
        activity.activeDepositId = "";
        activity.activeAttemptId = "";

        activity.getSharedPreferences("mobile_deposit_state", MODE_PRIVATE)
                .edit()
                .clear()
                .apply();

        activity.checkStatusButton.setVisibility(View.GONE);
    }

    /**
     * Null ids are stored as "", which onCreate's isEmpty checks treat as absent.
     */
    public final void saveDepositState(long amount, String depositId, String attemptId, String phoneNumber) {
        getSharedPreferences("mobile_deposit_state", MODE_PRIVATE)
                .edit()
                .putString("activeDepositId", depositId == null ? "" : depositId)
                .putString("activeAttemptId", attemptId == null ? "" : attemptId)
                .putString("activePhone", phoneNumber)
                .putLong("activeAmount", amount)
                .apply();
    }

    public static void enableInputs(WalletTopUpActivity activity) {
        activity.phoneInput.setEnabled(true);
        activity.amountInput.setEnabled(true);
        activity.refreshLimitsUi();
    }

    /**
     * The status button shows only when there is a deposit id to check.
     */
    public final void showDepositInProgress() {
        startButton.setEnabled(false);
        startButton.setText("DEPOSIT REQUEST IN PROGRESS");
        phoneInput.setEnabled(false);
        amountInput.setEnabled(false);
        checkStatusButton.setVisibility(TextUtils.isEmpty(activeDepositId) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only sets the field; saveDepositState is what persists it.
     */
    public final void setAttemptKey(String attemptId) {
        activeAttemptId = attemptId;
    }

    /**
     * The waiting dialog is the loading state of a deposit request; it closes once the request has
     * been answered.
     */
    public final void setLoading(boolean loading) {
        // Only the false case acts; passing true does nothing here.
        if (!loading) {
            stopWaiting(null);
        }
    }

    /**
     * Changes the label only; refreshLimitsUi decides whether the button is enabled.
     */
    public final void resetStartButton() {
        startButton.setText("REQUEST MOBILE MONEY DEPOSIT");
    }

    /**
     * Null or empty values are replaced with placeholder text.
     */
    public static void showDepositDetails(WalletTopUpActivity activity, String depositChannel, String fundingPhone) {
        String displayChannel = TextUtils.isEmpty(depositChannel)
                ? "Awaiting provider confirmation"
                : depositChannel;

        String displayPhone = TextUtils.isEmpty(fundingPhone)
                ? "Not confirmed yet"
                : fundingPhone;

        activity.networkText.setText("Network: " + displayChannel);
        activity.depositPhoneText.setText("Deposited using: " + displayPhone);
    }

    /**
     * As a field initializer, this is created with the activity even though it is declared after
     * the methods.
     */
    public final WalletTopUpRunnable refreshRunnable = new WalletTopUpRunnable(this, 1);

    /**
     * Returns early if the views are not bound yet. For example, with a minimum of 1000, a maximum
     * of 50000 and an amount of 700, valid is false and the below-minimum message shows. With an
     * amount of 0, valid is true but the start button stays disabled, because it needs an amount
     * above zero.
     */
    public final void refreshLimitsUi() {
        if (limitsText == null || startButton == null) {
            return;
        }

        if (!limitsLoaded) {
            limitsText.setText(TextUtils.isEmpty(limitsMessage) ? "Checking your latest deposit limits…" : limitsMessage);
            limitsText.setTextColor(Color.parseColor("#64748B"));

            // A pending attempt keeps the resume button that onCreate enabled.
            if (TextUtils.isEmpty(activeAttemptId)) {
                startButton.setEnabled(false);
            }

            setQuickButtonsEnabled(false);
            return;
        }

        if (!depositAllowed) {
            String message = TextUtils.isEmpty(limitsMessage)
                    ? "Deposits are currently unavailable for this wallet."
                    : limitsMessage;

            limitsText.setText(message);
            limitsText.setTextColor(Color.parseColor("#B42318"));

            // This checks the deposit id, not the attempt id, so a resumable attempt is disabled
            // here too.
            if (TextUtils.isEmpty(activeDepositId)) {
                startButton.setEnabled(false);
            }

            setQuickButtonsEnabled(false);
            return;
        }

        String message = "Your current limit: minimum TZS "
                + formatAmount(minimumAmount)
                + (maximumAmount > 0L
                ? " • maximum TZS " + formatAmount(maximumAmount)
                : " • no administrator maximum");

        long amount = parseAmount();
        boolean valid = amount <= 0L
                || (amount >= minimumAmount && (maximumAmount <= 0L || amount <= maximumAmount));

        if (amount > 0L && !valid) {
            message = amount < minimumAmount
                    ? "Amount is below your minimum of TZS " + formatAmount(minimumAmount) + "."
                    : "Amount exceeds your maximum of TZS " + formatAmount(maximumAmount) + ".";

            limitsText.setTextColor(Color.parseColor("#B42318"));
        } else {
            limitsText.setTextColor(Color.parseColor("#0F766E"));
        }

        limitsText.setText(message);

        setQuickButtonsEnabled(true);

        // Both branches apply the same amount check. The start button changes only when there is
        // no deposit id and no status request in flight. With a deposit id, it keeps the state
        // showDepositInProgress gave it.
        if (TextUtils.isEmpty(activeDepositId)
                && !statusRequestInFlight
                && TextUtils.isEmpty(activeAttemptId)) {
            startButton.setEnabled(amount > 0L && valid);
        } else if (TextUtils.isEmpty(activeDepositId)
                && !statusRequestInFlight
                && !TextUtils.isEmpty(activeAttemptId)) {
            startButton.setEnabled(amount > 0L && valid);
        }
    }

    public final void setQuickButtonsEnabled(boolean allowed) {
        updateQuickButton(quick1000Button, 1000L, allowed);
        updateQuickButton(quick5000Button, 5000L, allowed);
        updateQuickButton(quick10000Button, 10000L, allowed);
        updateQuickButton(quick20000Button, 20000L, allowed);
    }

    /**
     * A quick amount is enabled only if the base flag allows it, it lies within the limits, and no
     * attempt is pending. With a minimum of 5000, the 1000 button is disabled and dimmed to 0.45
     * alpha.
     */
    public final void updateQuickButton(
            Button button,
            long quickAmount,
            boolean baseAllowed
    ) {
        if (button == null) {
            return;
        }

        boolean allowed = baseAllowed
                && quickAmount >= minimumAmount
                && (maximumAmount <= 0L || quickAmount <= maximumAmount)
                && TextUtils.isEmpty(activeAttemptId);

        button.setEnabled(allowed);
        button.setAlpha(allowed ? 1f : 0.45f);
    }

    @Override
    public final void onResume() {
        super.onResume();

        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);

        // Does nothing if a limits request is still in flight or there is no session token.
        loadLimits();

        if (!TextUtils.isEmpty(activeDepositId)) {
            startPolling();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopPolling();
        handler.removeCallbacks(refreshRunnable);
        // Cleared even if the reply has not arrived yet, so the next onResume sends a new limits
        // request.
        limitsRequestInFlight = false;
    }

    @Override
    public final void onDestroy() {
        // The empty message leaves the progress text unchanged while the waiting dialog is
        // dismissed.
        stopWaiting("");
        stopPolling();
        handler.removeCallbacks(refreshRunnable);
        limitsRequestInFlight = false;
        super.onDestroy();
    }

    public final void startPolling() {
        // Stopping first means a restart never leaves two polls scheduled. The first poll comes 5
        // seconds later.
        stopPolling();
        polling = true;
        pollAttempts = 0;

        handler.postDelayed(pollStatusRunnable, 5000L);
    }

    public final void stopPolling() {
        polling = false;
        handler.removeCallbacks(pollStatusRunnable);
    }

    /**
     * Shows the cached balance. A missing value becomes "TZS 0", and "25000" becomes "TZS 25,000".
     */
    public final void showBalance() {
        String value = sessionStore.getString(
                "mainBalance"
        );

        if (TextUtils.isEmpty(value)) {
            value = "0";
        }

        balanceText.setText("TZS " + formatAmountText(value));
    }
}
