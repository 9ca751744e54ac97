/*
 * Drives the account screens through Robolectric against the backend started by TestSupport and
 * the records in MemoryStore. Accounts are made with TestSupport.newAccount and signed in with
 * TestSupport.signIn, whose returned token is empty when sign-in fails; WalletAccounts calls set a
 * PIN or end a session directly. Each test fills a screen's fields, clicks its button, settles,
 * and checks the message shown, the next started activity, the stored session token and whether
 * the old or new password still signs in. The validation tests check that no activity starts and
 * the button stays enabled when a field is rejected.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.ChangePasswordActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.PasswordResetActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.backend.WalletAccounts;

/** The wallet account's jobs through their screens: sign-up, sign-in, passwords, profile, notifications. */
@RunWith(RobolectricTestRunner.class)
public class WalletAccountTest {

    /**
     * Starts the backend before the screen is built, then fills all five sign-up fields; nothing
     * is submitted until the caller clicks register.
     */
    private static SignUpActivity signUpScreen(String name, String phone, String email, String password, String confirm)
            throws Exception {
        TestSupport.startBackend();
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) screen.binding.nameInput).setText(name);
        ((EditText) screen.binding.phoneInput).setText(phone);
        ((EditText) screen.binding.emailInput).setText(email);
        ((EditText) screen.binding.passwordInput).setText(password);
        ((EditText) screen.binding.confirmPasswordInput).setText(confirm);
        return screen;
    }

    @Test
    public void signUpCreatesAccountAndOpensHome() throws Exception {
        SignUpActivity screen = signUpScreen("Neema Paul Mushi", "0755123456", "neema@example.com", "neema-pass1", "neema-pass1");
        screen.registerButton.performClick();
        TestSupport.settle();

        // A successful registration opens the home screen and keeps the name and user id in the
        // session store.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Neema Paul Mushi", screen.sessionStore.getString("name"));
        String userId = screen.sessionStore.getString("userId");
        // The new user document under all_users holds the email that was entered.
        assertEquals("neema@example.com", MemoryStore.get("all_users/" + userId).get("email"));
    }

    @Test
    public void signUpChecksFieldsInOrderAndSendsNothingUntilAllPass() throws Exception {
        // Every field is invalid at first, and each click reports only the first failing check, so
        // fixing them one at a time walks the order: name, phone, email, password length, password
        // match.
        SignUpActivity screen = signUpScreen("Neema", "12345", "not-an-email", "short", "other");
        screen.registerButton.performClick();
        assertEquals("Use your full name with at least two names, e.g. John Michael.", screen.messageText.getText().toString());
        ((EditText) screen.binding.nameInput).setText("Rehema  Juma");
        screen.registerButton.performClick();
        assertEquals("Enter a valid Tanzania mobile number", screen.messageText.getText().toString());
        ((EditText) screen.binding.phoneInput).setText("+255654000111");
        screen.registerButton.performClick();
        assertEquals("Enter a valid email", screen.messageText.getText().toString());
        ((EditText) screen.binding.emailInput).setText("rehema@example.com");
        screen.registerButton.performClick();
        assertEquals("Password must be at least 8 characters", screen.messageText.getText().toString());
        ((EditText) screen.binding.passwordInput).setText("rehema-pass1");
        screen.registerButton.performClick();
        assertEquals("Passwords don't match", screen.messageText.getText().toString());
        // The last click still fails on the mismatched confirmation, so nothing has started even
        // after settling.
        TestSupport.settle();
        assertEquals(null, Shadows.shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void signUpWithTakenPhoneNumberShowsRefusal() throws Exception {
        TestSupport.newAccount("Juma Said Ali", "juma@example.com", "0788000222", "juma-pass12", "0");
        // +255788000222 is the existing 0788000222 in international form, and is refused as taken.
        SignUpActivity screen = signUpScreen("Juma Second Person", "+255788000222", "juma2@example.com", "juma-pass12", "juma-pass12");
        screen.registerButton.performClick();
        TestSupport.settle();
        assertEquals("An account with this phone number or email already exists.", screen.messageText.getText().toString());
        // After the refusal the register button is enabled again and no session token is kept.
        assertTrue(screen.registerButton.isEnabled());
        assertTrue(screen.sessionStore.getString("walletSessionToken").isEmpty());
    }

    @Test
    public void signInWithWrongPasswordShowsErrorAndStaysSignedOut() throws Exception {
        TestSupport.newAccount("Baraka Ali Hassan", "baraka@example.com", "0713000111", "baraka-pass1", "0");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        screen.accountInput.setText("baraka@example.com");
        screen.passwordInput.setText("wrong-pass1");
        screen.signInButton.performClick();
        TestSupport.settle();

        // The same message covers an unknown account and a wrong password.
        assertEquals("Incorrect phone number, email or password.", screen.messageText.getText().toString());
        assertTrue(screen.sessionStore.getString("walletSessionToken").isEmpty());
    }

    @Test
    public void changePasswordReplacesTheLoginPassword() throws Exception {
        TestSupport.newAccount("Zawadi Omari Kitwana", "zawadi@example.com", "0714000333", "zawadi-old1", "0");
        TestSupport.signIn("zawadi@example.com", "zawadi-old1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.currentPasswordInput.setText("zawadi-old1");
        screen.newPasswordInput.setText("zawadi-new2");
        screen.confirmPasswordInput.setText("zawadi-new2");
        screen.changeButton.performClick();
        TestSupport.settle();

        // Success is shown as an alert dialog; after its negative button is clicked the session
        // token is empty.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Password changed successfully", Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertTrue(screen.sessionStore.getString("walletSessionToken").isEmpty());
        // The old password no longer signs in and the new one does.
        assertTrue(TestSupport.signIn("zawadi@example.com", "zawadi-old1").isEmpty());
        assertFalse(TestSupport.signIn("zawadi@example.com", "zawadi-new2").isEmpty());
    }

    @Test
    public void changePasswordWithWrongCurrentPasswordShowsRefusal() throws Exception {
        TestSupport.newAccount("Tumaini Hamisi Mrema", "tumaini@example.com", "0714000444", "tumaini-old1", "0");
        TestSupport.signIn("tumaini@example.com", "tumaini-old1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.currentPasswordInput.setText("not-my-pass1");
        screen.newPasswordInput.setText("tumaini-new2");
        screen.confirmPasswordInput.setText("tumaini-new2");
        screen.changeButton.performClick();
        TestSupport.settle();

        assertEquals("Current password is incorrect.", screen.statusText.getText().toString());
        assertTrue(screen.changeButton.isEnabled());
        assertFalse(TestSupport.signIn("tumaini@example.com", "tumaini-old1").isEmpty());
    }

    @Test
    public void passwordResetWithWalletPinSetsNewPassword() throws Exception {
        TestSupport.newAccount("Upendo Musa Kimaro", "upendo@example.com", "0715000555", "upendo-old1", "0");
        String token = TestSupport.signIn("upendo@example.com", "upendo-old1");
        // The PIN is set straight through the backend with the session token, and the reset screen
        // then takes it as the recovery code.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "4826"));
        PasswordResetActivity screen = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        // The account is given here by phone number; the wrong-PIN test gives it by email.
        screen.accountInput.setText("0715000555");
        ((EditText) screen.formViews.codeInput).setText("4826");
        ((EditText) screen.formViews.passwordInput).setText("upendo-new2");
        ((EditText) screen.formViews.confirmInput).setText("upendo-new2");
        screen.resetButton.performClick();
        TestSupport.settle();

        assertEquals("Password recovered", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(TestSupport.signIn("upendo@example.com", "upendo-new2").isEmpty());
    }

    @Test
    public void passwordResetWithWrongPinIsRefused() throws Exception {
        TestSupport.newAccount("Imani Said Mbwana", "imani@example.com", "0715000666", "imani-old1", "0");
        String token = TestSupport.signIn("imani@example.com", "imani-old1");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "4826"));
        PasswordResetActivity screen = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        screen.accountInput.setText("imani@example.com");
        ((EditText) screen.formViews.codeInput).setText("1111");
        ((EditText) screen.formViews.passwordInput).setText("imani-new2");
        ((EditText) screen.formViews.confirmInput).setText("imani-new2");
        screen.resetButton.performClick();
        TestSupport.settle();

        // The wrong 1111 PIN is refused with a toast, the button is enabled again, and the old
        // password still works.
        assertEquals("Incorrect wallet PIN.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.resetButton.isEnabled());
        assertFalse(TestSupport.signIn("imani@example.com", "imani-old1").isEmpty());
    }

    @Test
    public void notificationsScreenListsUnreadAndMarksThemRead() throws Exception {
        TestSupport.newAccount("Halima Yusuf Njau", "halima@example.com", "0716000777", "halima-pass1", "0");
        String token = TestSupport.signIn("halima@example.com", "halima-pass1");
        // Setting the PIN produces the one notification the screen then lists as unread.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "5931"));
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TestSupport.settle();

        List<String> texts = TestSupport.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Wallet PIN saved"));
        assertEquals("1 unread", screen.summaryText.getText().toString());
        // After marking all read nothing is unread, and the summary text changes to match.
        screen.markAllReadButton.performClick();
        TestSupport.settle();
        assertEquals("All caught up", screen.summaryText.getText().toString());
    }

    @Test
    public void profileScreenShowsServerProfile() throws Exception {
        String userId = TestSupport.newAccount("Faraji Mussa Lyimo", "faraji@example.com", "0717000888", "faraji-pass1", "0");
        TestSupport.signIn("faraji@example.com", "faraji-pass1");
        // The balance is stored as a string; the screen formats 1250500 as TZS 1,250,500.
        MemoryStore.merge("all_users/" + userId, java.util.Map.of("mainBalance", "1250500"));
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.settle();

        assertEquals("Faraji Mussa Lyimo", screen.nameText.getText().toString());
        // The wallet number shown is the titi4tatiNumber field of the user document.
        assertEquals(MemoryStore.get("all_users/" + userId).get("titi4tatiNumber"), screen.walletNumberText.getText().toString());
        assertEquals("TZS 1,250,500", screen.balanceText.getText().toString());
        assertEquals("faraji@example.com", screen.registeredEmailText.getText().toString());
    }

    @Test
    public void changePasswordChecksNewPasswordBeforeSending() throws Exception {
        TestSupport.newAccount("Subira Nassoro Pili", "subira@example.com", "0714000999", "subira-old1", "0");
        TestSupport.signIn("subira@example.com", "subira-old1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.currentPasswordInput.setText("subira-old1");
        // Letters only fail the rule of at least one letter and one number.
        screen.newPasswordInput.setText("onlyletters");
        screen.changeButton.performClick();
        assertEquals("Use 8–128 characters with at least one letter and one number", String.valueOf(screen.newPasswordInput.getError()));
        screen.newPasswordInput.setText("subira-new2");
        // A valid new password with a different confirmation fails the match check.
        screen.confirmPasswordInput.setText("subira-new3");
        screen.changeButton.performClick();
        assertEquals("Passwords do not match", String.valueOf(screen.confirmPasswordInput.getError()));
        // A new password equal to the current one is refused as well.
        screen.newPasswordInput.setText("subira-old1");
        screen.confirmPasswordInput.setText("subira-old1");
        screen.changeButton.performClick();
        assertEquals("Choose a password different from the current one", String.valueOf(screen.newPasswordInput.getError()));
        TestSupport.settle();

        // All three refusals happened on the screen: the button stays enabled and no status was
        // shown.
        assertTrue(screen.changeButton.isEnabled());
        assertEquals("", screen.statusText.getText().toString());
    }

    @Test
    public void profileEditWithWrongPasswordKeepsTheName() throws Exception {
        String userId = TestSupport.newAccount("Gift Emmanuel Urio", "gift@example.com", "0717000999", "gift-pass12", "0");
        TestSupport.signIn("gift@example.com", "gift-pass12");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.settle();
        // Edit mode asks for the account password before the name change is saved.
        screen.editButton.performClick();
        screen.nameInput.setText("Gift Changed Name");
        screen.passwordInput.setText("not-gift-pass");
        screen.saveButton.performClick();
        TestSupport.settle();

        assertEquals("Incorrect account password.", ShadowToast.getTextOfLatestToast());
        // Neither the stored name nor the one on screen changed.
        assertEquals("Gift Emmanuel Urio", MemoryStore.get("all_users/" + userId).get("name"));
        assertEquals("Gift Emmanuel Urio", screen.nameText.getText().toString());
    }

    @Test
    public void profileWithEndedSessionSignsOut() throws Exception {
        TestSupport.newAccount("Kheri Mohamed Bakari", "kheri@example.com", "0717001000", "kheri-pass12", "0");
        String token = TestSupport.signIn("kheri@example.com", "kheri-pass12");
        // Ends the session on the backend only; opening the profile then sends the user to sign-in
        // and clears the stored token.
        WalletAccounts.logout(new JSONObject().put("sessionToken", token));
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.settle();

        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.session.getString("walletSessionToken").isEmpty());
    }
}
