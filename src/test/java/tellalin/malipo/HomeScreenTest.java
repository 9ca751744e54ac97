/*
 * Drives the signed-in home screen under Robolectric, one fresh MainActivity at a time. Each test
 * makes an account with TestSupport, signs in, and then builds the screen through home(), which
 * lets pending asynchronous work finish before returning. menu() fills a RoboMenu from the
 * activity, clicks one item and reports which screen class that click started, so tests compare
 * class names rather than whole intents. The balance test depends on the shown or hidden choice
 * outliving one activity instance, because every home() call builds a new one.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import tellalin.malipo.activities.ContactUsActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;
import tellalin.malipo.activities.SignInActivity;

/** The home screen's own actions: the balance eye, the voucher network chooser and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Builds the activity through create, start and resume. settle lets its asynchronous loads
     * finish, so views such as balanceText hold their final text before a test reads them.
     */
    static MainActivity home() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return home;
    }

    /** Taps a menu item of the home's options menu; returns the screen class it started, or null. */
    static String menu(MainActivity home, int itemId) throws Exception {
        // The menu is filled by calling onCreateOptionsMenu directly, so its titles and visibility
        // follow the current sign-in state. The loop that follows drains intents already recorded,
        // so the intent read after the click is the one this click started and not a leftover from
        // building the screen or from an earlier tap.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) ;
        ((RoboMenuItem) menu.findItem(itemId)).click();
        // Settling lets a handler that starts its screen only after asynchronous work get there
        // before the started intent is read.
        TestSupport.settle();
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        // Null when the click started nothing. Logout is such a case: the test ignores its result
        // and answers a confirmation dialog instead.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void balanceShownOrHiddenStaysSoOnTheNextStart() throws Exception {
        TestSupport.newAccount("Eye Owner", "home.eye@example.com", "0745500001", "secret-pass", "7500");
        TestSupport.signIn("home.eye@example.com", "secret-pass");
        // The new account starts masked, so one tap shows the balance and a second tap masks it
        // again. Each check reads a newly built instance, which proves the choice was stored
        // rather than held in the old view. A balance of 7500 appears as TZS 7,500 when shown.
        home().balanceVisibilityToggle.performClick();
        MainActivity again = home();
        assertEquals("TZS 7,500", again.balanceText.getText().toString());
        again.balanceVisibilityToggle.performClick();
        assertEquals("TZS ********", home().balanceText.getText().toString());
    }

    @Test
    public void voucherChooserOpensTheChosenNetworksShop() throws Exception {
        TestSupport.newAccount("Voucher Picker", "home.voucher@example.com", "0745500002", "secret-pass", "0");
        TestSupport.signIn("home.voucher@example.com", "secret-pass");
        MainActivity home = home();
        // The vouchers tab opens a dialog whose first ListView lists networks by name. The loop
        // clicks the row whose item equals Tigo, passing that position as both the position and
        // the id.
        home.findViewById(R.id.navVouchers).performClick();
        List<ListView> lists = new ArrayList<>();
        Screens.collect(Screens.dialog(), ListView.class, lists);
        ListView networks = lists.get(0);
        for (int i = 0; i < networks.getCount(); i++) if ("Tigo".equals(networks.getItemAtPosition(i))) networks.performItemClick(null, i, i);
        // The shop must receive the chosen network name as its brand extra.
        Intent shop = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SecureVoucherShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("Tigo", shop.getStringExtra("brand"));
    }

    @Test
    public void optionsMenuOpensItsScreensAndSendsAGuestToSignIn() throws Exception {
        TestSupport.newAccount("Menu User", "home.menu@example.com", "0745500003", "secret-pass", "0");
        TestSupport.signIn("home.menu@example.com", "secret-pass");
        MainActivity home = home();
        assertEquals(ContactUsActivity.class.getName(), menu(home, R.id.contactUs));
        assertEquals(ProfileActivity.class.getName(), menu(home, R.id.profile));
        assertEquals(MessagesActivity.class.getName(), menu(home, R.id.promotions));

        // Logout first asks for confirmation. After SIGN OUT, a fresh home is built, which now
        // runs as a guest.
        menu(home, R.id.logout);
        Screens.click(Screens.dialog(), "SIGN OUT");
        MainActivity guest = home();
        RoboMenu menu = new RoboMenu(guest);
        guest.onCreateOptionsMenu(menu);
        // For a guest, the logout item turns into the sign-in entry and the admins item is hidden.
        // Guarded items such as promotions and profile send the guest to SignInActivity instead of
        // their own screens.
        assertEquals("Sign In / Register", menu.findItem(R.id.logout).getTitle().toString());
        assertFalse(menu.findItem(R.id.admins).isVisible());
        assertEquals(SignInActivity.class.getName(), menu(guest, R.id.promotions));
        assertEquals(SignInActivity.class.getName(), menu(guest, R.id.profile));
    }
}
