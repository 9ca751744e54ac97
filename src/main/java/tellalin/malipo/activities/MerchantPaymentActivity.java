/*
 * Looks up one merchant payment by its Payment ID, shows its merchant, amount, description and
 * status, and lets the user pay it with the wallet PIN. The ID comes from the text field through
 * the find button, or from the launching intent's data, and both paths go through loadPayment,
 * which calls the walletGetPaymentForCheckout function. The confirm button stays disabled until a
 * lookup returns a payment whose status is AWAITING_CONFIRMATION or PENDING. It then opens the PIN
 * dialog, whose PAY button is given to DialogActionListener2 with the stored wallet session token.
 * currentPaymentId and paymentLoaded hold the result of the last lookup.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DialogActionListener2;
import unnamed.ResponseCallback;
import unnamed.SessionStore2;

/**
 * Pays a merchant's Payment ID from the wallet: the payment is looked up, shown, and confirmed with
 * the wallet PIN.
 */
public class MerchantPaymentActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public SessionStore2 sessionStore;
    public EditText paymentIdInput;
    public Button loadButton;
    public TextView detailsText;
    public TextView statusText;
    public Button confirmButton;
    /**
     * Set as soon as a lookup starts, so it names the last ID asked for even when that lookup
     * fails or finds nothing.
     */
    public String currentPaymentId = "";
    // True when the Payment ID belongs to a universal checkout, which has its own confirmation.
    public boolean paymentLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = verticalLayout(18);
        TextView title = new TextView(this);
        title.setText("PAY MERCHANT");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        paymentIdInput = new EditText(this);
        paymentIdInput.setHint("Payment ID");
        root.addView(paymentIdInput);
        loadButton = new Button(this);
        loadButton.setText("FIND PAYMENT");
        // Trimming first means an ID of only spaces arrives empty and is rejected by loadPayment.
        loadButton.setOnClickListener(v -> loadPayment(paymentIdInput.getText().toString().trim()));
        root.addView(loadButton);
        detailsText = new TextView(this);
        detailsText.setTextSize(15);
        root.addView(detailsText);
        confirmButton = new Button(this);
        confirmButton.setText("CONFIRM PAYMENT");
        // Starts disabled; only a successful lookup of a payable payment enables it.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> showPinDialog());
        root.addView(confirmButton);
        statusText = new TextView(this);
        root.addView(statusText);
        scroll.addView(root);
        setContentView(scroll);
        // A checkout link hands over its Payment ID as the intent's data.
        Uri data = getIntent().getData();
        if (data != null) {
            String paymentId = data.getQueryParameter("paymentId");
            // With no paymentId query parameter, the whole decoded data string is used as the ID.
            // The result is therefore non-null before trim.
            if (TextUtils.isEmpty(paymentId)) paymentId = Uri.decode(data.toString());
            paymentIdInput.setText(paymentId);
            // The lookup starts at once, so an ID from a link needs no tap.
            loadPayment(paymentId.trim());
        }
    }

    public final void loadPayment(String paymentId) {
        // An empty ID puts an error on the field and sends nothing, leaving the buttons and
        // details as they were.
        if (TextUtils.isEmpty(paymentId)) {
            paymentIdInput.setError("Enter the Payment ID");
            return;
        }
        // Reset before the request so that confirm cannot be pressed for an earlier payment while
        // this lookup runs. Disabling the load button stops a second lookup from overlapping this
        // one.
        currentPaymentId = paymentId;
        paymentLoaded = false;
        confirmButton.setEnabled(false);
        loadButton.setEnabled(false);
        setLoading("Finding payment…", true);
        JSONObject request = new JSONObject();
        // put with a non-null name and a String value does not throw here, so the exception is
        // ignored.
        try {
            request.put("paymentId", paymentId);
        } catch (JSONException ignored) {
        }
        ApiClient.invokeFunction("walletGetPaymentForCheckout", request, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Re-enabled on both outcomes, so another ID can always be tried.
                loadButton.setEnabled(true);
                JSONObject payment = response.optJSONObject("data");
                // A reply without a data object counts as not found, and confirm stays disabled
                // from the reset above.
                if (payment == null) {
                    setLoading("Payment not found", false);
                    return;
                }
                paymentLoaded = "UNIVERSAL_CHECKOUT".equals(payment.optString("paymentKind"));
                // Falls back from merchantName to ownerName, then to "Merchant".
                String merchant = payment.optString("merchantName", payment.optString("ownerName", "Merchant"));
                // The amount gets thousands grouping, for example 1500000 becomes "TZS 1,500,000",
                // and a missing amount shows 0. The description falls back to title.
                detailsText.setText(merchant + "\nTZS " + new DecimalFormat("#,##0").format(payment.optLong("amount", 0L))
                        + "\n" + payment.optString("description", payment.optString("title"))
                        + "\nStatus: " + payment.optString("status", "AWAITING_CONFIRMATION"));
                String status = payment.optString("status", "AWAITING_CONFIRMATION");
                // Only these two statuses can be paid. For example, COMPLETED leaves confirm
                // disabled and shows "This payment cannot be paid."
                boolean payable = "AWAITING_CONFIRMATION".equals(status) || "PENDING".equals(status);
                confirmButton.setEnabled(payable);
                setLoading(payable ? "Check the details, then confirm with your wallet PIN." : "This payment cannot be paid.", false);
            }

            @Override
            public void onFailure(String message) {
                loadButton.setEnabled(true);
                // The server's message becomes the status line, and confirm stays disabled.
                setLoading(message, false);
            }
        });
    }

    public final void showPinDialog() {
        EditText pin = new EditText(this);
        pin.setHint("Wallet PIN");
        // Numeric keypad with masked digits.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle("Confirm payment").setView(pin);
        builder.setNegativeButton("CANCEL", null);
        // The session token is read when the dialog is built, not when PAY is pressed.
        builder.setPositiveButton("PAY", new DialogActionListener2(6, this, sessionStore.getString("walletSessionToken"), pin));
        builder.show();
    }

    public final void setLoading(String message, boolean loading) {
        statusText.setText(message);
        // The flag only picks the text colour, one for work in progress and another for results;
        // the message is always replaced.
        statusText.setTextColor(loading ? 0xFF64748B : 0xFF0F766E);
    }
}
