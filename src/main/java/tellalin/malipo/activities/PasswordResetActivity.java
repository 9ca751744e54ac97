/*
 * Collects an email or phone number, the Wallet PIN and a new password entered twice, checks them
 * locally, and sends walletRecoverAccountPassword with ResponseHandler2 handling the reply.
 * FormViews keeps the PIN and password inputs separate from the account input. setVerifying locks
 * the button and changes its label while the request runs. Nothing in this class unlocks the
 * button again after a request is sent.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CompositeCallbacks;
import unnamed.ResponseHandler2;
import unnamed.ViewCompatHelper;

/**
 * Recovers the login password of an account with its Wallet PIN: the account, the PIN and the new
 * password twice go to the server, which ends the older sessions.
 */
public class PasswordResetActivity extends BaseActivity {
    /**
     * Not read anywhere in this class.
     */
    public static final int defaultValue = 0;

    /** The inputs that are cleared once the password is reset. */
    public static final class FormViews {
        public View codeInput;
        public View passwordInput;
        public View confirmInput;
    }

    /**
     * Filled in onCreate; reset casts each of its views back to EditText.
     */
    public final FormViews formViews = new FormViews();
    public EditText accountInput;
    public Button resetButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = verticalLayout(20);
        TextView title = new TextView(this);
        title.setText("RECOVER PASSWORD");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        accountInput = addInput(root, "Email or phone number", InputType.TYPE_CLASS_TEXT);
        formViews.codeInput = addInput(root, "Wallet PIN", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        formViews.passwordInput = addInput(root, "New password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        formViews.confirmInput = addInput(root, "Confirm new password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        resetButton = new Button(this);
        resetButton.setText("RESET PASSWORD");
        resetButton.setOnClickListener(view -> reset());
        root.addView(resetButton);
        setContentView(root);
        ViewCompatHelper.setOnApplyWindowInsetsListener(root, new CompositeCallbacks(20));
    }

    public final void reset() {
        String account = accountInput.getText().toString().trim();
        // The PIN is trimmed, so surrounding spaces are dropped before sending.
        String pin = ((EditText) formViews.codeInput).getText().toString().trim();
        // Passwords are not trimmed, so spaces count and both entries must match exactly as typed.
        String password = ((EditText) formViews.passwordInput).getText().toString();
        String confirm = ((EditText) formViews.confirmInput).getText().toString();
        // The confirmation is not checked here on its own; an empty confirmation fails the match
        // below because an empty password has already been rejected.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pin) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "Fill in every field", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!password.equals(confirm)) {
            Toast.makeText(this, "The passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        ResponseHandler2 handler = new ResponseHandler2(this, 25);
        JSONObject request = new JSONObject();
        try {
            request.put(account.contains("@") ? "email" : "phoneNumber", account);
            request.put("pin", pin);
            request.put("newPassword", password);
        } catch (JSONException e) {
            // A JSON error returns quietly before setVerifying, so the button stays usable.
            return;
        }
        // The button is locked before the call, so a second tap cannot send a duplicate request.
        setVerifying(true);
        ApiClient.invokeFunction("walletRecoverAccountPassword", request, handler);
    }

    public final void setVerifying(boolean verifying) {
        resetButton.setEnabled(!verifying);
        // The label shows progress while the request runs and goes back to "RESET PASSWORD" once
        // verifying is false.
        resetButton.setText(verifying ? "VERIFYING…" : "RESET PASSWORD");
    }
}
