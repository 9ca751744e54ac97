/*
 * Lets the user enter a receipt reference and asks the verifyPaymentReceipt backend function
 * whether it matches a record. verify checks the input, locks the button and hides the previous
 * result before the call; the reply goes to a CallbackDispatcher built with this activity.
 * showNotVerified and addDetailRow write into resultContainer, the single panel where outcomes
 * appear. The small helpers build shared view styles, with sizes given in dp and converted to
 * pixels.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;

/**
 * Checks a payment receipt against the server's record by its receipt id or verification code.
 */
public class ReceiptVerificationActivity extends BaseActivity {
    public EditText referenceInput;
    public Button verifyButton;
    public LinearLayout resultContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(24));
        root.setBackgroundColor(Color.rgb(244, 247, 251));
        root.addView(createTextView(24, Color.rgb(7, 29, 49), "VERIFY A RECEIPT", true));
        root.addView(createTextView(13, Color.rgb(100, 116, 139), "Enter the receipt id or verification code printed on the receipt.", false));
        referenceInput = new EditText(this);
        referenceInput.setHint("Receipt id or verification code");
        root.addView(referenceInput, createFieldParams(12));
        verifyButton = new Button(this);
        verifyButton.setText("VERIFY SECURE RECORD");
        verifyButton.setOnClickListener(view -> verify());
        root.addView(verifyButton, createFieldParams(12));
        resultContainer = new LinearLayout(this);
        resultContainer.setOrientation(LinearLayout.VERTICAL);
        resultContainer.setPadding(dp(16), dp(16), dp(16), dp(16));
        // Hidden until there is something to show, so an empty panel takes no space.
        resultContainer.setVisibility(View.GONE);
        root.addView(resultContainer, createFieldParams(16));
        scroll.addView(root);
        setContentView(scroll);
    }

    // CallbackDispatcher's case 0 shows the verified record, or why it was not verified.
    public final void verify() {
        String reference = referenceInput.getText().toString().trim();
        // Empty input is reported in the result panel itself, with no network call and the button
        // left enabled.
        if (TextUtils.isEmpty(reference)) {
            showNotVerified("Enter a receipt id or verification code.");
            return;
        }
        CallbackDispatcher callback = new CallbackDispatcher(this, 0);
        JSONObject request = new JSONObject();
        try {
            request.put("reference", reference);
        } catch (JSONException e) {
            // Returns before the button is locked, so a failure here leaves the screen ready for
            // another attempt.
            return;
        }
        // Locked for the duration of the call so repeated taps send no duplicate requests; this
        // method does not unlock it again.
        verifyButton.setEnabled(false);
        verifyButton.setText("VERIFYING…");
        // Clears the last verdict so it is not shown while the new request is pending.
        resultContainer.removeAllViews();
        resultContainer.setVisibility(View.GONE);
        ApiClient.invokeFunction("verifyPaymentReceipt", request, callback);
    }

    public final void showNotVerified(String message) {
        // Earlier rows are removed first, so a failed check replaces a previous result instead of
        // being appended to it.
        resultContainer.removeAllViews();
        resultContainer.setVisibility(View.VISIBLE);
        // Light red panel with 22dp corners marks the failure state.
        resultContainer.setBackground(createRoundedBackground(Color.rgb(254, 242, 242), 22));
        resultContainer.addView(createTextView(15, Color.rgb(153, 27, 27), "✕ NOT VERIFIED", true));
        resultContainer.addView(createTextView(13, Color.rgb(127, 29, 29), message, false), createFieldParams(8));
    }

    // A label and its value on one line of the result; empty values are left out.
    public final void addDetailRow(String label, String value) {
        if (TextUtils.isEmpty(value)) return;
        resultContainer.addView(createTextView(13, Color.rgb(51, 65, 85), label + ": " + value, false), createFieldParams(4));
    }

    /**
     * The radius is taken in dp and converted here, so callers pass the same number on any screen
     * density.
     */
    public final GradientDrawable createRoundedBackground(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    public final LinearLayout.LayoutParams createFieldParams(int topMarginDp) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height, and only a top
        // margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, dp(topMarginDp), 0, 0);
        return params;
    }

    public final TextView createTextView(int sp, int color, String text, boolean bold) {
        // Delegates to the inherited createText with the same arguments.
        return createText(sp, color, text, bold);
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel, so 18dp at density 2.5 gives 45px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
