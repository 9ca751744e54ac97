/*
 * Lists the disputes customers opened against this merchant, loading them from
 * merchantListDisputes when the screen opens. The screen has a title, a status line, a dispute id
 * field, a response field, a send button and a case list that starts empty. Sending checks both
 * fields locally and then posts disputeId and response to merchantRespondToDispute. Both calls
 * reply to a MerchantDisputesListener given this activity: action 0 for the list and action 1 for
 * the response.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import unnamed.MerchantDisputesListener;
import unnamed.SessionStore2;

/**
 * The disputes that customers opened against this merchant or seller; the merchant answers a case
 * by its id.
 */
public class MerchantDisputesActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public TextView statusText;
    public EditText disputeIdInput;
    public EditText responseInput;
    public Button sendButton;
    public LinearLayout casesLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.rgb(244, 247, 251));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(30));
        root.addView(createText(24, Color.rgb(15, 23, 42), "MERCHANT DISPUTES", true));
        statusText = createText(13, Color.rgb(100, 116, 139), "", false);
        // fieldParams gives each view the full width and a top gap in dp.
        root.addView(statusText, fieldParams(6));
        disputeIdInput = new EditText(this);
        disputeIdInput.setHint("Dispute ID");
        root.addView(disputeIdInput, fieldParams(10));
        responseInput = new EditText(this);
        responseInput.setHint("Your response and evidence");
        responseInput.setMinLines(3);
        responseInput.setGravity(Gravity.TOP);
        root.addView(responseInput, fieldParams(8));
        // The cast holds because createButton always builds a Button.
        sendButton = (Button) createButton(Color.rgb(7, 138, 88), "SEND RESPONSE");
        sendButton.setOnClickListener(v -> sendResponse());
        root.addView(sendButton, fieldParams(10));
        casesLayout = new LinearLayout(this);
        casesLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(casesLayout, fieldParams(16));
        scroll.addView(root);
        setContentView(scroll);
        loadDisputes();
    }

    public final void loadDisputes() {
        MerchantDisputesListener listener = new MerchantDisputesListener(this, 0);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), listener);
        if (request == null) return;
        // Passing true picks the teal colour for this progress message.
        showStatus("Loading disputes…", true);
        ApiClient.invokeFunction("merchantListDisputes", request, listener);
    }

    public final void sendResponse() {
        String disputeId = disputeIdInput.getText().toString().trim();
        String response = responseInput.getText().toString().trim();
        // Both fields are trimmed, so input of only spaces counts as empty. The id is checked
        // first, so only one error shows at a time.
        if (TextUtils.isEmpty(disputeId)) {
            disputeIdInput.setError("Choose a case first");
            return;
        }
        if (TextUtils.isEmpty(response)) {
            responseInput.setError("Write your response");
            return;
        }
        MerchantDisputesListener listener = new MerchantDisputesListener(this, 1);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), listener);
        // With no request nothing is sent, and the button stays enabled.
        if (request == null) return;
        try {
            request.put("disputeId", disputeId);
            request.put("response", response);
        } catch (JSONException e) {
            // Shown in red because success is false; nothing is sent.
            showStatus("Could not prepare the response.", false);
            return;
        }
        // Disabled before sending so repeated taps can't send the same response twice; nothing in
        // this class enables it again.
        sendButton.setEnabled(false);
        showStatus("Sending response…", true);
        ApiClient.invokeFunction("merchantRespondToDispute", request, listener);
    }

    public final void showStatus(String message, boolean success) {
        statusText.setText(message);
        statusText.setTextColor(success ? Color.rgb(15, 118, 110) : Color.rgb(185, 28, 28));
    }

    public final View createButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // The rounded drawable replaces the default button background completely, so the colour
        // comes only from this drawable.
        button.setBackground(createRoundedDrawable(color, 14));
        return button;
    }

    public final Drawable createRoundedDrawable(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    public final LinearLayout.LayoutParams fieldParams(int topDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is set in pixels, so it is converted from dp first.
        params.topMargin = dp(topDp);
        return params;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
