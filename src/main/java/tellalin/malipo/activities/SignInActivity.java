package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.SessionStore2;

/**
 * Signs a wallet account in with its email or phone number and password, then continues to the
 * screen that asked for the sign-in.
 */
public class SignInActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public EditText accountInput;
    public EditText passwordInput;
    public Button signInButton;
    public ProgressBar progressBar;
    public TextView messageText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = verticalLayout(22);
        TextView title = new TextView(this);
        title.setText("Log in");
        title.setTextSize(26);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        accountInput = new EditText(this);
        accountInput.setHint("Email or phone number");
        accountInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        root.addView(accountInput);
        passwordInput = new EditText(this);
        passwordInput.setHint("Password");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(passwordInput);
        signInButton = new Button(this);
        signInButton.setText("LOG IN");
        signInButton.setOnClickListener(view -> signIn());
        root.addView(signInButton);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        messageText = new TextView(this);
        root.addView(messageText);
        Button signUp = new Button(this);
        signUp.setText("CREATE ACCOUNT");
        signUp.setOnClickListener(view -> startActivity(new Intent(this, SignUpActivity.class)));
        root.addView(signUp);
        Button reset = new Button(this);
        reset.setText("FORGOT PASSWORD");
        reset.setOnClickListener(view -> startActivity(new Intent(this, PasswordResetActivity.class)));
        root.addView(reset);
        setContentView(root);
    }

    // Sends the credentials; CallbackDispatcher's case 1 stores the session and continues.
    public final void signIn() {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showMessage("Enter your email or phone number and your password");
            return;
        }
        CallbackDispatcher callback = new CallbackDispatcher(this, 1);
        JSONObject payload = new JSONObject();
        try {
            payload.put(account.contains("@") ? "email" : "phoneNumber", account);
            payload.put("password", password);
        } catch (JSONException e) {
            callback.onFailure("Could not prepare sign-in request.");
            return;
        }
        setLoading(true);
        showMessage("");
        ApiClient.invokeFunctionWithRetry("walletLogin", payload, callback, 8000, 35000);
    }

    public final void setLoading(boolean loading) {
        signInButton.setEnabled(!loading);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void showMessage(String message) {
        messageText.setText(message);
    }

    /**
     * Opens the screen named by the sign-in intent's postAuthDestination (the home screen when
     * there is none), handing on the extras that screen reads, and closes sign-in.
     */
    public static void continueToApp(SignInActivity activity, Intent source) {
        String destination = source == null ? null : source.getStringExtra("postAuthDestination");
        String id = source == null ? null : source.getStringExtra("postAuthId");
        Intent next;
        if ("MESSAGES".equals(destination)) {
            next = new Intent(activity, MessagesActivity.class);
        } else if ("RADIO".equals(destination)) {
            next = new Intent(activity, RadioPlayerActivity.class).putExtra("pageId", id);
        } else if ("EDUCATION_VIDEO".equals(destination)) {
            next = new Intent(activity, EducationVideoFeedActivity.class).putExtra("focusPageId", id);
        } else if ("EDUCATION_CENTER".equals(destination)) {
            next = new Intent(activity, EducationalCenterActivity.class).putExtra("focusPageId", id);
        } else if (source != null && source.hasExtra("generalVideoPendingAction")) {
            next = new Intent(activity, GeneralVideoFeedActivity.class);
        } else {
            next = new Intent(activity, MainActivity.class);
            next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (source != null && source.getExtras() != null) next.putExtras(source.getExtras());
        activity.startActivity(next);
        activity.finish();
    }
}
