package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.backend.WalletAccounts;

/** The start: the guest home, and the home of an account signed in through the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guestHomeShowsGreetingMaskedBalanceAndAuthButtons() throws Exception {
        TestSupport.startBackend();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Hello, Guest", "TZS ••••••••", "SIGN UP", "LOG IN")));
    }

    @Test
    public void signedInHomeShowsNameAndBalance() throws Exception {
        TestSupport.startBackend();
        JSONObject account = new JSONObject().put("name", "Amina Juma Said").put("email", "amina@example.com")
                .put("phoneNumber", "0712345678").put("password", "secret-pass").put("requestId", "REG-start");
        String userId = WalletAccounts.register(account).getJSONObject("profile").getString("userId");
        MemoryStore.merge("all_users/" + userId, Map.of("mainBalance", "25000"));

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.accountInput.setText("amina@example.com");
        signIn.passwordInput.setText("secret-pass");
        signIn.signInButton.performClick();
        TestSupport.settle();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Amina")));
        home.balanceVisibilityToggle.performClick();
        TestSupport.settle();
        assertEquals("TZS 25,000", home.balanceText.getText().toString());
    }
}
