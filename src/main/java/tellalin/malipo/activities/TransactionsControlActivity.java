/*
 * Admin screen for wallet transaction controls and a TV ticker. It binds widgets from the layout,
 * fills four spinners and wires five buttons to ControlClickListener with action codes 0 to 4. It
 * greys out a fixed set of timed-disable and maintenance buttons, then requests wallet controls
 * and media controls from two cloud functions. Both requests use the stored wallet session token,
 * and their replies arrive through ApiCallback instances tagged 0 and 1. Static helpers move
 * values between widgets and plain types: selecting a spinner item by text, writing a long,
 * parsing a long with a fallback, and reading text with a default.
 */
package tellalin.malipo.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ApiCallback;
import unnamed.BaseActivity;
import unnamed.CloudRequests;
import unnamed.ControlClickListener;
import unnamed.ControlsSnapshot;
import unnamed.DialogShowListener2;
import unnamed.SessionStore2;
import unnamed.TextUtils2;
import unnamed.ma;

public class TransactionsControlActivity extends BaseActivity {

    public static final int MODE_ALL = 0;

    /**
     * Created with mode 0 from the application context; both load methods read
     * "walletSessionToken" from it, so it must exist before they run.
     */
    public SessionStore2 sessionPrefs;

    public TextView statusText;

    public Switch emergencyLockSwitch;
    public Switch depositsSwitch;
    public Switch withdrawalsSwitch;
    public Switch transfersSwitch;
    public Switch receiveTransfersSwitch;
    public Switch merchantPaymentsSwitch;
    public Switch merchantRequirePinSwitch;

    /**
     * Deposit and withdrawal mode spinners share one adapter, so their labels and positions are
     * identical.
     */
    public Spinner depositModeSpinner;
    public Spinner withdrawalModeSpinner;
    public Spinner tickerTargetSpinner;
    public Spinner tickerDirectionSpinner;

    public EditText depositMinEdit;
    public EditText depositMaxEdit;
    public EditText withdrawalMinEdit;
    public EditText withdrawalMaxEdit;
    public EditText transferMinEdit;
    public EditText transferMaxEdit;
    public EditText receiveTransferMinEdit;
    public EditText receiveTransferMaxEdit;
    public EditText merchantPaymentMinEdit;
    public EditText merchantPaymentMaxEdit;
    public EditText merchantApiRpmEdit;

    public EditText depositScheduleStartEdit;
    public EditText depositScheduleEndEdit;
    public EditText withdrawalScheduleStartEdit;
    public EditText withdrawalScheduleEndEdit;

    public EditText depositMessageEdit;
    public EditText withdrawalMessageEdit;
    public EditText transferMessageEdit;
    public EditText receiveTransferMessageEdit;

    public EditText globalTickerMessageEdit;
    public EditText globalTickerMinutesEdit;
    public EditText globalTickerSpeedEdit;
    public TextView globalTickerStatusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(
                savedInstanceState);
        setContentView(R.layout.activity_transactions_control);
        sessionPrefs = new SessionStore2(getApplicationContext(), 0);
        // Order matters: every later step dereferences fields assigned in bindViews, so moving a
        // load call above it would fail on a null field.
        bindViews();
        setupSpinners();
        setupButtons();
        disableLegacyUserTickerControls();
        loadWalletControls();
        loadGlobalTickerControl();
    }

    /**
     * Each field is looked up once here; the setup and load methods use them afterwards without
     * re-finding them.
     */
    private void bindViews() {
        statusText = findViewById(R.id.textControlStatus);
        emergencyLockSwitch = findViewById(R.id.switchEmergencyLock);
        depositsSwitch = findViewById(R.id.switchDepositsEnabled);
        withdrawalsSwitch = findViewById(R.id.switchWithdrawalsEnabled);
        transfersSwitch = findViewById(R.id.switchTransfersEnabled);
        receiveTransfersSwitch = findViewById(R.id.switchReceiveTransfersEnabled);
        merchantPaymentsSwitch = findViewById(R.id.switchMerchantPaymentsEnabled);
        merchantRequirePinSwitch = findViewById(R.id.switchMerchantRequireWalletPin);
        depositModeSpinner = findViewById(R.id.spinnerDepositMode);
        withdrawalModeSpinner = findViewById(R.id.spinnerWithdrawalMode);
        depositMinEdit = findViewById(R.id.editDepositMin);
        depositMaxEdit = findViewById(R.id.editDepositMax);
        withdrawalMinEdit = findViewById(R.id.editWithdrawalMin);
        withdrawalMaxEdit = findViewById(R.id.editWithdrawalMax);
        transferMinEdit = findViewById(R.id.editTransferMin);
        transferMaxEdit = findViewById(R.id.editTransferMax);
        receiveTransferMinEdit = findViewById(R.id.editReceiveTransferMin);
        receiveTransferMaxEdit = findViewById(R.id.editReceiveTransferMax);
        merchantPaymentMinEdit = findViewById(R.id.editMerchantPaymentMin);
        merchantPaymentMaxEdit = findViewById(R.id.editMerchantPaymentMax);
        merchantApiRpmEdit = findViewById(R.id.editMerchantApiRpm);
        depositScheduleStartEdit = findViewById(R.id.editDepositScheduleStart);
        depositScheduleEndEdit = findViewById(R.id.editDepositScheduleEnd);
        withdrawalScheduleStartEdit = findViewById(R.id.editWithdrawalScheduleStart);
        withdrawalScheduleEndEdit = findViewById(R.id.editWithdrawalScheduleEnd);
        depositMessageEdit = findViewById(R.id.editDepositMessage);
        withdrawalMessageEdit = findViewById(R.id.editWithdrawalMessage);
        transferMessageEdit = findViewById(R.id.editTransferMessage);
        receiveTransferMessageEdit = findViewById(R.id.editReceiveTransferMessage);
        globalTickerMessageEdit = findViewById(R.id.editGlobalTickerMessage);
        globalTickerMinutesEdit = findViewById(R.id.editGlobalTickerMinutes);
        tickerTargetSpinner = findViewById(R.id.spinnerGlobalTickerTarget);
        tickerDirectionSpinner = findViewById(R.id.spinnerGlobalTickerDirection);
        globalTickerSpeedEdit = findViewById(R.id.editGlobalTickerSpeed);
        globalTickerStatusText = findViewById(R.id.textGlobalTickerStatus);
    }

    private void setupSpinners() {
        // Position follows array order, so "ENABLED" is 0 and "SCHEDULED" is 3. setSpinnerValue
        // matches against these labels ignoring case, so "maintenance" selects position 2.
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"ENABLED", "DISABLED", "MAINTENANCE", "SCHEDULED"});
        modeAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        depositModeSpinner.setAdapter(modeAdapter);
        // One adapter instance serves both spinners, so changing its items would change both lists
        // at once.
        withdrawalModeSpinner.setAdapter(modeAdapter);

        ArrayAdapter<String> targetAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"ALL", "LIVE", "RECORDED"});
        targetAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        tickerTargetSpinner.setAdapter(targetAdapter);

        // The labels include the arrow characters, so a text match in setSpinnerValue must supply
        // the full label, e.g. "RIGHT → LEFT"; "RIGHT" alone matches nothing.
        ArrayAdapter<String> directionAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{
                        "LEFT → RIGHT",
                        "RIGHT → LEFT"
                });
        directionAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        tickerDirectionSpinner.setAdapter(directionAdapter);
    }

    /**
     * Every listener gets this activity plus an action code: 0 refresh, 1 save, 2 open user
     * controls, 3 start ticker, 4 stop ticker. The code is what tells the listener which action to
     * run.
     */
    private void setupButtons() {
        findViewById(R.id.buttonRefreshWalletControls)
                .setOnClickListener(new ControlClickListener(this, 0));

        findViewById(R.id.buttonSaveWalletControls)
                .setOnClickListener(new ControlClickListener(this, 1));

        findViewById(R.id.buttonOpenUserControls)
                .setOnClickListener(new ControlClickListener(this, 2));

        findViewById(R.id.buttonStartGlobalTicker)
                .setOnClickListener(new ControlClickListener(this, 3));

        findViewById(R.id.buttonStopGlobalTicker)
                .setOnClickListener(new ControlClickListener(this, 4));
    }

    /**
     * Sixteen buttons, eight for deposits and eight for withdrawals, are switched off rather than
     * hidden.
     */
    private void disableLegacyUserTickerControls() {
        int[] ids = new int[]{
                R.id.buttonDepositDisable30m,
                R.id.buttonDepositDisable1h,
                R.id.buttonDepositDisable6h,
                R.id.buttonDepositDisable24h,
                R.id.buttonDepositClearDisable,
                R.id.buttonDepositMaintenanceStart,
                R.id.buttonDepositMaintenanceEnd,
                R.id.buttonDepositMaintenanceClear,
                R.id.buttonWithdrawalDisable30m,
                R.id.buttonWithdrawalDisable1h,
                R.id.buttonWithdrawalDisable6h,
                R.id.buttonWithdrawalDisable24h,
                R.id.buttonWithdrawalClearDisable,
                R.id.buttonWithdrawalMaintenanceStart,
                R.id.buttonWithdrawalMaintenanceEnd,
                R.id.buttonWithdrawalMaintenanceClear
        };

        for (int id : ids) {
            Button button = findViewById(id);

            // A layout without one of these ids yields null; skipping it keeps the loop going over
            // the remaining buttons.
            if (button == null) {
                continue;
            }

            button.setEnabled(false);
            // The reduced alpha gives disabled buttons a visible faded look, in addition to
            // ignoring taps.
            button.setAlpha(0.45f);
        }
    }

    public final void loadWalletControls() {
        // The placeholder status stays until the callback writes a result.
        statusText.setText("Loading secure controls...");

        String session = sessionPrefs.getString("walletSessionToken");

        ApiCallback callback = new ApiCallback(this, 0);

        // The callback goes to authorizedRequest as well as to callFunction. A null return ends
        // the method without calling the function.
        JSONObject request = CloudRequests.authorizedRequest(session, callback);

        if (request == null) {
            return;
        }

        CloudRequests.callFunction("adminGetWalletControls", request, callback);
    }

    /**
     * Builds a PIN prompt for a sensitive change and hands the entered PIN, the dialog and the
     * snapshot to DialogShowListener2. actionTitle must be non-null because concat is called on
     * it.
     */
    public final void confirmWithPin(String actionTitle, ControlsSnapshot snapshot) {
        EditText pin = new EditText(this);
        pin.setHint("Administrator wallet PIN");
        pin.setSingleLine(true);
        // Combining number class with password variation gives a digits-only keyboard and masks
        // what is typed.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Padding is given in dp and converted by dp(); at density 2.0, 14 and 10 become 28 and 20
        // pixels.
        pin.setPadding(dp(14), dp(10), dp(14), dp(10));

        ma builder = new ma(this).setTitle("Confirm sensitive admin change");
        // Dialog message
        builder.a.f = actionTitle.concat(" requires your wallet PIN. The change will be rejected by the server if the PIN is incorrect.");
        builder = builder.setView(pin);
        builder.b("CANCEL", null);
        builder.d("VERIFY & CONTINUE", null);
        Dialog dialog = builder.create();

        // Attached before show() so it fires as the dialog appears, receiving the dialog, the PIN
        // field, the snapshot and code 2.
        dialog.setOnShowListener(new DialogShowListener2(
                dialog,
                pin,
                snapshot,
                2));

        dialog.show();
    }

    /**
     * Trims, then parses as a decimal long. Any exception returns fallback: blank text, "2.5", a
     * value beyond the long range, or a null input. For example, " 250 " gives 250.
     */
    public static long parseLongOr(EditText input, long fallback) {
        try { return Long.parseLong(input.getText().toString().trim()); }
        catch (Exception ignored) { return fallback; }
    }

    /**
     * Scales by screen density and rounds to the nearest pixel; 14 at density 1.5 gives 21.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Same request pattern as loadWalletControls, but it writes its placeholder to the ticker
     * status and uses callback code 1 with "adminGetMediaControls".
     */
    private void loadGlobalTickerControl() {
        globalTickerStatusText.setText(
                "Loading TV ticker control...");

        String session = sessionPrefs.getString("walletSessionToken");

        ApiCallback callback = new ApiCallback(this, 1);

        JSONObject request = CloudRequests.authorizedRequest(session, callback);

        if (request == null) {
            return;
        }

        CloudRequests.callFunction("adminGetMediaControls", request, callback);
    }

    /**
     * Linear scan that selects the first item whose text equals value ignoring case, then stops.
     * With no match, including a null value, the current selection is left unchanged.
     */
    public static void setSpinnerValue(TransactionsControlActivity activity, Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equalsIgnoreCase(value)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Writes the decimal form of value, e.g. -5 becomes "-5".
     */
    public static void setText(TransactionsControlActivity activity, EditText input, long value) {
        input.setText(String.valueOf(value));
    }

    /**
     * Returns fallback when TextUtils2.textOf gives null or an empty string; otherwise returns
     * that text as is.
     */
    public static String textOrDefault(EditText input, String fallback) {
        String value = TextUtils2.textOf(
                input);

        return TextUtils.isEmpty(
                value)
                ? fallback
                : value;
    }
}
