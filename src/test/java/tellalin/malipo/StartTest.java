/*
 * Checks the home screen MainActivity under Robolectric with the in-process backend, reading every
 * visible text of its window through TestSupport. Guests must see a greeting, a masked balance and
 * the sign-up and log-in buttons. A signed-in account must see its name and, after one toggle, its
 * balance.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tellalin.malipo.activities.MainActivity;

/** The start: the guest home, and the home of an account signed in through the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guestHomeShowsGreetingMaskedBalanceAndAuthButtons() throws Exception {
        // Only the backend is started and no one signs in, so the home opens for a guest.
        TestSupport.startBackend();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Hello, Guest", "TZS ••••••••", "SIGN UP", "LOG IN")));
    }

    @Test
    public void guestHomeHidesAuthButtonsAfterSignIn() throws Exception {
        // Creates the account without signing in, so the home first opens as a guest.
        TestSupport.newAccount("Juma Ali", "juma@example.com", "0712345679", "secret-pass", "1000");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        // Stops the screen, signs in behind it and brings it back. The auth buttons must disappear
        // on restart and resume, without a new activity.
        home.pause().stop();
        TestSupport.signIn("juma@example.com", "secret-pass");
        home.restart().resume();
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(home.get().getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("SIGN UP") || texts.contains("LOG IN"));
    }

    @Test
    public void signedInHomeShowsNameAndBalance() throws Exception {
        TestSupport.newAccount("Amina Juma Said", "amina@example.com", "0712345678", "secret-pass", "25000");
        TestSupport.signIn("amina@example.com", "secret-pass");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(home.getWindow().getDecorView());
        // Requires only the first name somewhere in the texts, so the exact greeting wording is
        // not fixed.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Amina")));
        // The balance starts hidden. One toggle tap shows it with thousands separators: 25000
        // becomes TZS 25,000.
        home.balanceVisibilityToggle.performClick();
        TestSupport.settle();
        assertEquals("TZS 25,000", home.balanceText.getText().toString());
    }
}
