/*
 * Checks admin-created investments against MemoryStore, the in-memory document store the backend
 * reads and writes. Before each test the store is cleared, an investor with 500,000 and an admin
 * are created, and the admin gets role ADMIN in its user document. The admin then signs in and
 * sets wallet PIN 9090, which leaves the admin's session current. Tests either drive
 * AdminUserControlActivity through findInvestor, createInvestment and confirmPin, or create the
 * position straight through WalletInvestments with seedInvestment. Balances and investment
 * documents are then read back from the store.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.AdminInvestorsListActivity;
import tellalin.malipo.activities.AdminUserControlActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.InvestorActivity;
import tellalin.malipo.activities.NextLevelHubActivity;
import tellalin.malipo.backend.WalletAccounts;
import tellalin.malipo.backend.WalletInvestments;

/** Investments: created by an admin for a user, seen by the investor, listed for payout planning, profit approved. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentTest {
    /**
     * Document id returned by newAccount; balances are read from all_users/ followed by this id.
     */
    private String investorId;
    /**
     * Admin session used by seedInvestment. A later signIn inside a test switches the current
     * session but leaves this field unchanged.
     */
    private String adminToken;

    @Before
    public void adminAndInvestor() throws Exception {
        // Clearing first keeps assertions such as no investments documents independent of earlier
        // tests.
        MemoryStore.clear();
        investorId = TestSupport.newAccount("Rehema Said", "rehema@example.com", "0714000001", "rehema-pass", "500000");
        String adminId = TestSupport.newAccount("Asha Admin", "asha@example.com", "0714000009", "admin-pass", "0");
        // Promotes the second account by writing role ADMIN into its user document, which the
        // admin screens and backend calls below require.
        MemoryStore.merge("all_users/" + adminId, Map.of("role", "ADMIN"));
        adminToken = TestSupport.signIn("asha@example.com", "admin-pass");
        // The admin wallet PIN must exist before any action that asks for it. Tests treat 9090 as
        // correct and 1111 as wrong.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", adminToken).put("newPin", "9090"));
    }

    private AdminUserControlActivity findInvestor() throws Exception {
        AdminUserControlActivity screen = Robolectric.buildActivity(AdminUserControlActivity.class).setup().get();
        // Looks the investor up by phone number. Creating an investment or approving a profit then
        // acts on the user this lookup loaded.
        screen.lookupInput.setText("0714000001");
        Screens.click(screen.getWindow().getDecorView(), "FIND USER");
        return screen;
    }

    /**
     * Answers the open PIN dialog. Each admin money action in this class ends with this step.
     */
    private void confirmPin(String pin) throws Exception {
        View dialog = Screens.dialog();
        Screens.fill(dialog, "Administrator wallet PIN", pin);
        Screens.click(dialog, "CONFIRM");
    }

    private AdminUserControlActivity createInvestment(String pin) throws Exception {
        AdminUserControlActivity screen = findInvestor();
        // The amount is typed with a thousands separator, so the form must accept 200,000. At 5
        // percent for 30 days, the expected profit is 10,000, which later assertions check.
        screen.investmentAmountInput.setText("200,000");
        screen.investmentPeriodInput.setText("30");
        screen.returnPercentageInput.setText("5");
        Screens.click(screen.getWindow().getDecorView(), "CREATE INVESTMENT");
        // CREATE INVESTMENT opens a summary dialog whose CONTINUE leads to the PIN dialog, so
        // these clicks must come in this order.
        Screens.click(Screens.dialog(), "CONTINUE");
        confirmPin(pin);
        return screen;
    }

    /** A position of 200,000 for 30 days at 5%, made through the backend as the admin. */
    private String seedInvestment() throws Exception {
        // Makes the position through the backend without using the screens, so the viewing,
        // listing and approval tests do not depend on the creation form.
        return WalletInvestments.adminCreateInvestment(new JSONObject().put("sessionToken", adminToken).put("adminWalletPin", "9090")
                .put("targetUserId", investorId).put("amount", 200000).put("termDays", 30).put("returnRatePercent", 5)
                .put("requestId", "INV-seed")).getString("investmentId");
    }

    @Test
    public void adminCreatesInvestmentThatLocksThePrincipal() throws Exception {
        AdminUserControlActivity screen = createInvestment("9090");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Investment active. Expected profit TZS 10,000."));
        // 500,000 minus the locked 200,000 principal leaves 300,000 as mainBalance. The status
        // text reports the locked part separately.
        assertEquals("300000", String.valueOf(MemoryStore.get("all_users/" + investorId).get("mainBalance")));
        assertTrue(screen.investmentStatusText.getText().toString(),
                screen.investmentStatusText.getText().toString().contains("Locked investment value: TZS 200,000"));
    }

    @Test
    public void wrongAdminPinCreatesNoInvestment() throws Exception {
        createInvestment("1111");

        // A wrong PIN must leave no partial effect: the balance stays at 500,000 and the
        // investments collection stays empty.
        assertEquals("Incorrect wallet PIN.", ShadowToast.getTextOfLatestToast());
        assertEquals("500000", String.valueOf(MemoryStore.get("all_users/" + investorId).get("mainBalance")));
        assertTrue(MemoryStore.documentIds("investments").isEmpty());
    }

    @Test
    public void investorSeesLockedPrincipalAndExpectedProfit() throws Exception {
        seedInvestment();
        // Signing in as the investor replaces the admin session, so InvestorActivity loads the
        // investor's own positions.
        TestSupport.signIn("rehema@example.com", "rehema-pass");
        InvestorActivity screen = Robolectric.buildActivity(InvestorActivity.class).setup().get();
        TestSupport.settle();

        String status = screen.statusText.getText().toString();
        // The three lines add up: 300,000 available plus 200,000 locked gives the 500,000 total.
        assertTrue(status, status.startsWith("AVAILABLE TO USE: TZS 300,000\nINVESTED & LOCKED: TZS 200,000\nTOTAL WALLET VALUE: TZS 500,000"));
        assertTrue(TestSupport.visibleTexts(screen.investmentList).get(0).contains("Expected profit: TZS 10,000"));
    }

    @Test
    public void investorsListTotalsThePayoutToPrepare() throws Exception {
        seedInvestment();
        AdminInvestorsListActivity screen = Robolectric.buildActivity(AdminInvestorsListActivity.class).setup().get();
        TestSupport.settle();

        // One investor with one position: 200,000 principal plus 10,000 profit gives the 210,000
        // payout to prepare.
        assertEquals("Investors in planning: 1   •   Positions: 1\nPrincipal to prepare: TZS 200,000\nExpected profit: TZS 10,000"
                + "\nExpected total payout: TZS 210,000", screen.statusView.getText().toString());
        assertTrue(TestSupport.visibleTexts(screen.listContainer).contains("Rehema Said"));
    }

    @Test
    public void nonAdminGetsNoInvestorsList() throws Exception {
        seedInvestment();
        // Run under the investor's session, the screen must refuse: the status shows a load
        // failure and a toast names the admin requirement.
        TestSupport.signIn("rehema@example.com", "rehema-pass");
        AdminInvestorsListActivity screen = Robolectric.buildActivity(AdminInvestorsListActivity.class).setup().get();
        TestSupport.settle();

        assertEquals("Could not load investor payout positions.", screen.statusView.getText().toString());
        assertEquals("Admin access is required.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void maturedProfitApprovedByAdminIsCredited() throws Exception {
        String investmentId = seedInvestment();
        // Maturity is moved one second into the past so that the approve button appears, labelled
        // with the 10,000 profit.
        MemoryStore.merge("investments/" + investmentId, Map.of("maturityAtMs", System.currentTimeMillis() - 1000));
        AdminUserControlActivity screen = findInvestor();
        Screens.click(screen.investmentContainer, "APPROVE PROFIT • TZS 10,000");
        confirmPin("9090");

        assertEquals("Profit TZS 10,000 credited successfully.", ShadowToast.getTextOfLatestToast());
        // The 300,000 left after locking plus the returned 200,000 principal and its 10,000 profit
        // gives 510,000, and the position ends COMPLETED.
        assertEquals("510000", String.valueOf(MemoryStore.get("all_users/" + investorId).get("mainBalance")));
        assertEquals("COMPLETED", MemoryStore.get("investments/" + investmentId).get("status"));
    }

    @Test
    public void nextLevelHubOpensItsScreens() throws Exception {
        // Only the FOR YOU entry of the hub is checked here.
        NextLevelHubActivity hub = Robolectric.buildActivity(NextLevelHubActivity.class).setup().get();
        Screens.click(hub.getWindow().getDecorView(), "FOR YOU");
        Intent started = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(ForYouActivity.class.getName(), started.getComponent().getClassName());
    }
}
