/*
 * Tests the wallet PIN screen for a freshly signed-in account in three runs: creating a PIN,
 * rejecting bad input, and changing with a wrong current PIN. Results are checked on the screen
 * (field errors, toasts, whether it finishes) and on the backend through WalletAccounts.pinStatus
 * with the same session token.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.WalletPinActivity;
import tellalin.malipo.backend.WalletAccounts;

/** The wallet PIN screen: creating the first PIN, and the checks in front of it. */
@RunWith(RobolectricTestRunner.class)
public class WalletPinTest {

    private static WalletPinActivity pinScreen() throws Exception {
        // After settling, the screen shows whether a PIN exists, which decides its status text and
        // its mode.
        WalletPinActivity screen = Robolectric.buildActivity(WalletPinActivity.class).setup().get();
        TestSupport.settle();
        return screen;
    }

    @Test
    public void createPinSavesItAndReportsItActive() throws Exception {
        TestSupport.newAccount("Rukia Abdul Maulidi", "rukia@example.com", "0620000701", "rukia-pass1", "0");
        String token = TestSupport.signIn("rukia@example.com", "rukia-pass1");
        WalletPinActivity screen = pinScreen();
        // A new account has no PIN, so the screen is in create mode.
        assertEquals("Wallet PIN: NOT SET", screen.pinStatusText.getText().toString());
        screen.newPinInput.setText("4711");
        screen.confirmPinInput.setText("4711");
        screen.saveButton.performClick();
        TestSupport.settle();

        assertEquals("Wallet PIN created successfully", ShadowToast.getTextOfLatestToast());
        // A successful save closes the screen.
        assertTrue(screen.isFinishing());
        assertTrue(WalletAccounts.pinStatus(new JSONObject().put("sessionToken", token)).getBoolean("pinSet"));
    }

    @Test
    public void pinMustBeFourToSixDigitsAndConfirmedBeforeAnythingIsSent() throws Exception {
        TestSupport.newAccount("Shabani Rashidi Mpemba", "shabani@example.com", "0620000801", "shabani-pass1", "0");
        String token = TestSupport.signIn("shabani@example.com", "shabani-pass1");
        WalletPinActivity screen = pinScreen();
        // 3 digits, then 7, are both outside 4 to 6; the 6 digits that follow pass that check but
        // differ from the confirmation, which is still 123.
        screen.newPinInput.setText("123");
        screen.confirmPinInput.setText("123");
        screen.saveButton.performClick();
        assertEquals("PIN must contain 4 to 6 digits", String.valueOf(screen.newPinInput.getError()));
        screen.newPinInput.setText("1234567");
        screen.saveButton.performClick();
        assertEquals("PIN must contain 4 to 6 digits", String.valueOf(screen.newPinInput.getError()));
        screen.newPinInput.setText("123456");
        screen.saveButton.performClick();
        assertEquals("PINs do not match", String.valueOf(screen.confirmPinInput.getError()));
        TestSupport.settle();

        // All refusals happened on the screen: the button stays enabled and the backend still
        // reports no PIN.
        assertTrue(screen.saveButton.isEnabled());
        assertFalse(WalletAccounts.pinStatus(new JSONObject().put("sessionToken", token)).getBoolean("pinSet"));
    }

    @Test
    public void changePinWithWrongCurrentPinKeepsTheOldOne() throws Exception {
        TestSupport.newAccount("Mariamu Kassim Ngowi", "mariamu@example.com", "0620000901", "mariamu-pass1", "0");
        String token = TestSupport.signIn("mariamu@example.com", "mariamu-pass1");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "3141"));
        WalletPinActivity screen = pinScreen();
        // With a PIN already set, the screen opens in CHANGE mode and asks for the current PIN.
        assertEquals("CHANGE", screen.mode);
        screen.currentPinInput.setText("9999");
        screen.newPinInput.setText("2718");
        screen.confirmPinInput.setText("2718");
        screen.saveButton.performClick();
        TestSupport.settle();

        // The wrong 9999 current PIN is refused and the screen stays open.
        assertEquals("Incorrect wallet PIN.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The old PIN still stands: the backend accepts it as the current one.
        WalletAccounts.changePin(new JSONObject().put("sessionToken", token).put("currentPin", "3141").put("newPin", "3141"));
    }
}
