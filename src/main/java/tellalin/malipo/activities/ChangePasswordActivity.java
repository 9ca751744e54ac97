/*
 * Validates a password change form on the device, then sends the current and new password to a
 * server function under the stored wallet session token. onCreate builds the form in code and
 * wires the button to changePassword. changePassword runs its checks in a fixed order and stops at
 * the first failure, with an error on that field. setBusy locks the button only once a request is
 * ready. logout clears local session state and restarts at sign-in in an empty task.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.TextWatcherHost;

/**
 * Changes the login password: the current one, a new strong one typed twice. The server ends every
 * session, so the user signs in again.
 */
public class ChangePasswordActivity extends BaseActivity {
    public static final int defaultMode = 0;
    public SessionStore2 sessionStore;
    public EditText currentPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public TextView strengthText;
    public TextView statusText;
    public Button changeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = verticalLayout(18);
        TextView title = new TextView(this);
        title.setText("CHANGE PASSWORD");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        currentPasswordInput = addPasswordInput(root, "Current password");
        newPasswordInput = addPasswordInput(root, "New password");
        // A watcher bound to this activity follows each edit of the new password; the hint text
        // below starts out as the rule itself.
        newPasswordInput.addTextChangedListener(new TextWatcherHost(this, 3));
        strengthText = new TextView(this);
        strengthText.setText("Use 8–128 characters with at least one letter and one number.");
        root.addView(strengthText);
        confirmPasswordInput = addPasswordInput(root, "Confirm new password");
        changeButton = new Button(this);
        changeButton.setText("CHANGE PASSWORD");
        changeButton.setOnClickListener(v -> changePassword());
        root.addView(changeButton);
        statusText = new TextView(this);
        root.addView(statusText);
        scroll.addView(root);
        setContentView(scroll);
    }

    public final void changePassword() {
        String current = currentPasswordInput.getText().toString();
        String password = newPasswordInput.getText().toString();
        // Order matters: a current "abc12345" with a new "abc12345" typed twice passes the empty,
        // strength and match checks and is turned away only by the last one.
        if (current.isEmpty()) {
            currentPasswordInput.setError("Enter your current password");
            return;
        }
        if (!isStrongPassword(password)) {
            newPasswordInput.setError("Use 8–128 characters with at least one letter and one number");
            return;
        }
        if (!password.equals(confirmPasswordInput.getText().toString())) {
            confirmPasswordInput.setError("Passwords do not match");
            return;
        }
        if (password.equals(current)) {
            newPasswordInput.setError("Choose a password different from the current one");
            return;
        }
        ResponseHandler2 handler = new ResponseHandler2(this, 3);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), handler);
        // A null request ends the attempt with the button still enabled, since setBusy has not run
        // yet.
        if (request == null) return;
        try {
            request.put("currentPassword", current);
            request.put("newPassword", password);
        } catch (JSONException e) {
            statusText.setText("Could not prepare the password change.");
            return;
        }
        // Busy is set only after the body is complete, so the JSON failure path above never leaves
        // the button locked.
        setBusy(true);
        ApiClient.invokeFunction("walletChangeAccountPassword", request, handler);
    }

    public final void setBusy(boolean busy) {
        changeButton.setEnabled(!busy);
        changeButton.setText(busy ? "CHANGING…" : "CHANGE PASSWORD");
        if (busy) statusText.setText("Changing your password securely…");
        else statusText.setText("");
    }

    // The session is gone on the server; this device forgets it and opens sign-in.
    public final void logout() {
        sessionStore.clear();
        FirebaseAuth.getInstance().signOut();
        Intent intent = new Intent(this, SignInActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from sign-in cannot return to
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // 8 to 128 characters with at least one letter and one digit.
    public static boolean isStrongPassword(String password) {
        // matches must cover the whole string, hence .* on both sides; (?s) lets . cross line
        // breaks, so a password containing a newline is still scanned. Example: "abcdefgh" has
        // letters but no digit and fails, while "abc12345" passes.
        return password != null && password.length() >= 8 && password.length() <= 128
                && password.matches("(?s).*[A-Za-z].*") && password.matches("(?s).*\\d.*");
    }

    public final EditText addPasswordInput(LinearLayout root, String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        // The password variation masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(input);
        return input;
    }
}
