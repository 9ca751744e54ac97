/*
 * Builds one long form for managing a single user. It holds a lookup field, wallet switches,
 * per-user minimum and maximum overrides, message texts, and an investment form over a container
 * for listed investments. The three buttons share AdminClickListener and are told apart by a mode
 * number: 0 find, 2 save controls, 1 create investment. lookupUser sends the trimmed query to
 * "adminLookupUser" with an AdminUserControlCallback. showPinDialog collects the admin PIN and
 * passes it to an InvestmentCallback. The static helpers turn text into amounts and format
 * amounts, limits and ISO times for display.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdminClickListener;
import unnamed.AdminUserControlCallback;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.InvestmentCallback;
import unnamed.SessionStore2;

/**
 * Admin control of one user: lookup, wallet controls with per-user limits and messages, and the
 * user's investments (create, approve matured profit). Every change asks for the admin PIN.
 */
public class AdminUserControlActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    /**
     * Starts empty, which stands for no user chosen yet.
     */
    public String selectedUserId = "";
    public EditText lookupInput;
    public TextView userStatusText;
    public TextView investmentStatusText;
    public LinearLayout investmentContainer;
    public EditText investmentAmountInput;
    public EditText investmentPeriodInput;
    public EditText returnPercentageInput;
    public EditText investmentNoteInput;
    /**
     * The switches are kept as fields so their checked states can be read and set after the form
     * is built.
     */
    public Switch lockAccountSwitch;
    public Switch blockDepositsSwitch;
    public Switch blockWithdrawalsSwitch;
    public Switch blockOutgoingSwitch;
    public Switch blockIncomingSwitch;
    public Switch blockMerchantSwitch;
    /**
     * The eight overrides come in minimum and maximum pairs per money flow; the section label
     * tells the admin that 0 means the platform default.
     */
    public EditText depositMinimumOverrideInput;
    public EditText depositMaximumOverrideInput;
    public EditText withdrawalMinimumOverrideInput;
    public EditText withdrawalMaximumOverrideInput;
    public EditText outgoingMinimumOverrideInput;
    public EditText outgoingMaximumOverrideInput;
    public EditText incomingMinimumOverrideInput;
    public EditText incomingMaximumOverrideInput;
    /**
     * One free-text message for the general lock and one for each blocked flow, shown to the user
     * per the section label.
     */
    public EditText generalLockMessageInput;
    public EditText depositBlockedMessageInput;
    public EditText withdrawalBlockedMessageInput;
    public EditText outgoingBlockedMessageInput;
    public EditText incomingBlockedMessageInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The same density-scaled padding on all four sides.
        int padding = dp(18);
        root.setPadding(padding, padding, padding, padding);
        TextView title = createLabel(24, "MANAGE SINGLE USER");
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        lookupInput = addInput(root, "TELLALIN number, phone or user id", InputType.TYPE_CLASS_TEXT);
        // Mode 0 marks the lookup button for its AdminClickListener.
        addButton(root, "FIND USER", 0);
        userStatusText = createLabel(14, "Find a user to manage.");
        root.addView(userStatusText);

        root.addView(createLabel(16, "WALLET CONTROLS"));
        lockAccountSwitch = addSwitch(root, "Lock wallet");
        blockDepositsSwitch = addSwitch(root, "Block deposits");
        blockWithdrawalsSwitch = addSwitch(root, "Block withdrawals");
        blockOutgoingSwitch = addSwitch(root, "Block outgoing transfers");
        blockIncomingSwitch = addSwitch(root, "Block incoming transfers");
        blockMerchantSwitch = addSwitch(root, "Block merchant payments");
        root.addView(createLabel(16, "LIMIT OVERRIDES (0 = platform default)"));
        depositMinimumOverrideInput = addInput(root, "Deposit minimum", InputType.TYPE_CLASS_NUMBER);
        depositMaximumOverrideInput = addInput(root, "Deposit maximum", InputType.TYPE_CLASS_NUMBER);
        withdrawalMinimumOverrideInput = addInput(root, "Withdrawal minimum", InputType.TYPE_CLASS_NUMBER);
        withdrawalMaximumOverrideInput = addInput(root, "Withdrawal maximum", InputType.TYPE_CLASS_NUMBER);
        outgoingMinimumOverrideInput = addInput(root, "Outgoing transfer minimum", InputType.TYPE_CLASS_NUMBER);
        outgoingMaximumOverrideInput = addInput(root, "Outgoing transfer maximum", InputType.TYPE_CLASS_NUMBER);
        incomingMinimumOverrideInput = addInput(root, "Incoming transfer minimum", InputType.TYPE_CLASS_NUMBER);
        incomingMaximumOverrideInput = addInput(root, "Incoming transfer maximum", InputType.TYPE_CLASS_NUMBER);
        root.addView(createLabel(16, "MESSAGES SHOWN TO THE USER"));
        generalLockMessageInput = addInput(root, "Account lock message", InputType.TYPE_CLASS_TEXT);
        depositBlockedMessageInput = addInput(root, "Deposits blocked message", InputType.TYPE_CLASS_TEXT);
        withdrawalBlockedMessageInput = addInput(root, "Withdrawals blocked message", InputType.TYPE_CLASS_TEXT);
        outgoingBlockedMessageInput = addInput(root, "Outgoing transfers blocked message", InputType.TYPE_CLASS_TEXT);
        incomingBlockedMessageInput = addInput(root, "Incoming transfers blocked message", InputType.TYPE_CLASS_TEXT);
        // Mode 2 marks the save-controls button.
        addButton(root, "SAVE USER CONTROLS", 2);

        root.addView(createLabel(16, "INVESTMENTS"));
        investmentStatusText = createLabel(14, "No investment data.");
        root.addView(investmentStatusText);
        investmentAmountInput = addInput(root, "Investment amount (TZS)", InputType.TYPE_CLASS_NUMBER);
        investmentPeriodInput = addInput(root, "Period (days)", InputType.TYPE_CLASS_NUMBER);
        // The decimal flag allows a percentage such as 12.5.
        returnPercentageInput = addInput(root, "Period return (%)", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        investmentNoteInput = addInput(root, "Note", InputType.TYPE_CLASS_TEXT);
        // Mode 1 marks the create-investment button.
        addButton(root, "CREATE INVESTMENT", 1);
        investmentContainer = new LinearLayout(this);
        investmentContainer.setOrientation(LinearLayout.VERTICAL);
        // Starts empty below the investment form.
        root.addView(investmentContainer);
        scroll.addView(root);
        setContentView(scroll);
    }

    public final void lookupUser() {
        String query = lookupInput.getText().toString().trim();
        // An empty or all-space query only marks the field with an error; nothing is sent.
        if (query.isEmpty()) {
            lookupInput.setError("Enter the user to find");
            return;
        }
        AdminUserControlCallback callback = new AdminUserControlCallback(this, 0);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        // Without a request object nothing is sent, and the status line keeps its previous text.
        if (request == null) return;
        try {
            // A put with a literal name and a string value does not throw, so the empty catch only
            // satisfies the checked exception.
            request.put("query", query);
        } catch (JSONException ignored) {
        }
        // Set before the call, so the admin sees the lookup is in progress.
        userStatusText.setText("Looking up user…");
        ApiClient.invokeFunction("adminLookupUser", request, callback);
    }

    // Asks for the administrator wallet PIN and hands it to the callback; the backend verifies it.
    public final void showPinDialog(String title, String message, InvestmentCallback callback) {
        EditText pin = new EditText(this);
        pin.setHint("Administrator wallet PIN");
        pin.setSingleLine(true);
        // The password variation masks the digits as they are typed.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle(title).setMessage(message).setView(pin);
        // A null listener means cancel only closes the dialog, and the callback is never called.
        builder.setNegativeButton("CANCEL", null);
        // The PIN is passed exactly as typed, even when empty; no check happens here.
        builder.setPositiveButton("CONFIRM", (dialog, which) -> callback.submitInvestment(pin.getText().toString()));
        builder.show();
    }

    // One line of an effective limit, e.g. "Effective deposit: TZS 1,000 – TZS 5,000,000".
    public static void appendLimitLine(AdminUserControlActivity activity, StringBuilder builder, String label, JSONObject limit) {
        // A missing limit object adds no line; a missing minimum or maximum prints as TZS 0.
        if (limit == null) return;
        builder.append('\n').append(label).append(": TZS ").append(formatAmount(limit.optLong("minimumAmount", 0)))
                .append(" – TZS ").append(formatAmount(limit.optLong("maximumAmount", 0)));
    }

    // Digits of the trimmed text with commas dropped, e.g. "1,250" gives 1250; anything else 0.
    public static long parseAmount(EditText input) {
        try {
            // Decimals such as "12.5", blank text and values beyond the long range all throw and
            // give 0.
            return Long.parseLong(input.getText().toString().trim().replace(",", ""));
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String formatAmount(long amount) {
        // Groups by thousands and keeps the sign, e.g. 2500000 gives "2,500,000" and -1500 gives
        // "-1,500".
        return new DecimalFormat("#,##0").format(amount);
    }

    // An ISO-8601 time as a local date and time; anything else as it came, and empty as "—".
    public static String formatDate(String value) {
        if (TextUtils.isEmpty(value)) return "—";
        try {
            // Only the leading pattern is read, as UTC; trailing text such as fractional seconds
            // is ignored by parse.
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = iso.parse(value);
            // The result uses the device's default locale and time zone.
            return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return value;
        }
    }

    public final TextView createLabel(int sp, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(0xFF111827);
        // A fixed near-black colour, with more padding above than below, separates labels from the
        // control before them.
        view.setPadding(0, dp(8), 0, dp(4));
        return view;
    }

    public final Switch addSwitch(LinearLayout root, String text) {
        Switch view = new Switch(this);
        view.setText(text);
        // The switch is added to the layout before it is returned, so callers only need to keep
        // the reference.
        root.addView(view);
        return view;
    }

    public final void addButton(LinearLayout root, String text, int mode) {
        Button button = new Button(this);
        button.setText(text);
        // Each button gets its own AdminClickListener, carrying only the mode number.
        button.setOnClickListener(new AdminClickListener(this, mode));
        root.addView(button);
    }

    public final int dp(int value) {
        // Scales by screen density and rounds to the nearest pixel, e.g. 18 at density 2.75 is
        // 49.5, which rounds to 50.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
