/*
 * Lets the user create, change or reset a wallet PIN on one screen that switches between three
 * modes. onCreate blocks screenshots and wires four buttons to PinClickListener. If a session
 * token exists, it asks the "walletPinStatus" cloud function for the current state, then applies
 * the mode from the intent. setMode and setBusy are the public state changes for this screen.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.CloudRequests;
import unnamed.PinClickListener;
import unnamed.SessionStore2;
import unnamed.WalletPinCallback;

public class WalletPinActivity extends BaseActivity {
    public SessionStore2 userSession;
    public TextView pinTitleText;
    public TextView pinSubtitleText;

    public TextView pinStatusText;
    public EditText currentPinInput;
    public EditText currentPasswordInput;
    public EditText newPinInput;
    public EditText confirmPinInput;
    public Button createModeButton;
    public Button changeModeButton;
    public Button forgotModeButton;
    public Button saveButton;
    /**
     * Starts as "CREATE"; setMode stores only "CREATE", "CHANGE" or "FORGOT".
     */
    public String mode = "CREATE";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the content in the recent-apps preview, keeping
        // the PIN fields out of captured images.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wallet_pin);

        userSession = new SessionStore2(getApplicationContext(), 0);
        pinTitleText = findViewById(R.id.pinTitle);
        pinSubtitleText = findViewById(R.id.pinSubtitle);
        pinStatusText = findViewById(R.id.pinStatus);
        currentPinInput = findViewById(R.id.currentWalletPin);
        currentPasswordInput = findViewById(R.id.currentAccountPassword);
        newPinInput = findViewById(R.id.newWalletPin);
        confirmPinInput = findViewById(R.id.confirmWalletPin);
        createModeButton = findViewById(R.id.btnCreatePinMode);
        changeModeButton = findViewById(R.id.btnChangePinMode);
        forgotModeButton = findViewById(R.id.btnForgotPinMode);
        saveButton = findViewById(R.id.btnSaveWalletPin);

        // A numeric password type shows a number keypad and masks the digits. currentPasswordInput
        // keeps its layout type because it takes an account password.
        currentPinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        newPinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        confirmPinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        createModeButton.setOnClickListener(new PinClickListener(this, 0));
        changeModeButton.setOnClickListener(new PinClickListener(this, 1));
        forgotModeButton.setOnClickListener(new PinClickListener(this, 2));
        saveButton.setOnClickListener(new PinClickListener(this, 3));

        // With no stored token the status call is skipped and the user is asked to sign in. The
        // token is read twice, once for this check and once for the request.
        if (TextUtils.isEmpty(getSessionToken())) {
            pinStatusText.setText("Please sign in again.");
        } else {
            String token = getSessionToken();
            WalletPinCallback callback = new WalletPinCallback(this, 0);
            JSONObject payload = CloudRequests.buildSessionRequest(token, callback);
            // A null payload means no request is sent, and the callback is not invoked from here.
            if (payload != null) {
                CloudRequests.invokeFunctionWithRetry("walletPinStatus", payload, callback, 8000, 25000);
            }
        }

        // The extra may be absent; setMode maps null, like any unknown text, to "CREATE".
        String requestedMode = getIntent().getStringExtra("wallet_pin_mode");
        setMode(requestedMode);
    }

    public final String getSessionToken() {
        return userSession.get("walletSessionToken");
    }

    public final void setMode(String newMode) {
        // Any value other than exactly "CHANGE" or "FORGOT" becomes "CREATE". For example,
        // lower-case "change" gives "CREATE" because equals is case-sensitive.
        mode = "CHANGE".equals(newMode) ? "CHANGE" : ("FORGOT".equals(newMode) ? "FORGOT" : "CREATE");
        boolean changeMode = "CHANGE".equals(mode);
        boolean forgotMode = "FORGOT".equals(mode);
        // Change mode shows only the current-PIN field and forgot mode only the password field;
        // create mode shows neither.
        currentPinInput.setVisibility(changeMode ? View.VISIBLE : View.GONE);
        currentPasswordInput.setVisibility(forgotMode ? View.VISIBLE : View.GONE);
        pinTitleText.setText(changeMode ? "Change Wallet PIN" : (forgotMode ? "Forgot Wallet PIN" : "Create Wallet PIN"));
        pinSubtitleText.setText(changeMode ? "Enter your current PIN, then choose a new 4-6 digit PIN."
                : (forgotMode ? "Verify your account password, then create a new PIN."
                : "Create a private 4-6 digit PIN for payments, transfers and voucher purchases."));
        saveButton.setText(changeMode ? "CHANGE WALLET PIN" : (forgotMode ? "RESET WALLET PIN" : "CREATE WALLET PIN"));
        // Every mode switch clears all four inputs, so nothing typed for one mode carries into
        // another.
        currentPinInput.setText("");
        currentPasswordInput.setText("");
        newPinInput.setText("");
        confirmPinInput.setText("");
    }

    public final void setBusy(boolean busy) {
        boolean enabled = !busy;
        // While busy, the save and all three mode buttons are disabled, so neither a second submit
        // nor a mode switch can start mid-request.
        saveButton.setEnabled(enabled);
        createModeButton.setEnabled(enabled);
        changeModeButton.setEnabled(enabled);
        forgotModeButton.setEnabled(enabled);
        // When busy is false, the status keeps whatever text it already had.
        pinStatusText.setText(busy ? "Processing securely..." : pinStatusText.getText());
    }
}
