/*
 * Drives the agent and admin screens through Robolectric against the in-memory store. It checks
 * the balances, statuses and toasts that each flow leaves behind. Each test seeds accounts through
 * TestSupport, writes agent documents straight into tpay_agents, signs in through the sign-in
 * screen and then clicks through dialogs by their visible labels. Helpers build the common setup:
 * an active agent with a chosen float, an admin on the ACTIVE list, a signed-in wallet with a PIN,
 * and a cash-in filled up to review. Order matters, because the account signed in when a screen is
 * built decides which actions it offers.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.TPayAgentAdminActivity;
import tellalin.malipo.backend.WalletAccounts;

/** T-Pay agents: cash-in and cash-out for customers, applications and their review by an admin. */
@RunWith(RobolectricTestRunner.class)
public class TPayAgentTest {

    /**
     * Clears every stored document before each test, so accounts, agents and PINs from an earlier
     * test cannot change balances or the ACTIVE list; the helpers then write only what each test
     * needs.
     */
    @Before
    public void emptyStore() {
        MemoryStore.clear();
    }

    /** An active agent (code 482913) with the given float; returns its userId. */
    private static String activeAgent(long tpayFloat) throws Exception {
        // The agent is an ordinary wallet account with a zero main balance; what makes it an agent
        // is the tpay_agents document written next.
        String agentId = TestSupport.newAccount("Juma Mussa", "juma@example.com", "0713000001", "agent-pass", "0");
        // The agent document is keyed by the user's id and reuses that id as applicationId. Status
        // ACTIVE and code 482913 are what the cash-out test finds the agent by. The float is
        // stored as a long, which is why assertions read it back through Number.longValue.
        MemoryStore.set("tpay_agents/" + agentId, Map.of("applicationId", agentId, "userId", agentId, "status", "ACTIVE",
                "agentCode", "482913", "agentDisplayName", "Juma Duka", "tpayFloatBalance", tpayFloat));
        return agentId;
    }

    /** Signs an admin in and opens the agents admin screen on its ACTIVE list. */
    private static TPayAgentAdminActivity adminOnActiveAgents() throws Exception {
        String adminId = TestSupport.newAccount("Asha Admin", "asha@example.com", "0713000009", "admin-pass", "0");
        // The role is merged after registration and before sign-in, so the session the admin
        // screen sees belongs to an account already marked ADMIN.
        MemoryStore.merge("all_users/" + adminId, Map.of("role", "ADMIN"));
        TestSupport.signIn("asha@example.com", "admin-pass");
        TPayAgentAdminActivity admin = Robolectric.buildActivity(TPayAgentAdminActivity.class).setup().get();
        // setup() only starts the screen; settle lets its background list request finish before
        // any row is clicked.
        TestSupport.settle();
        // Switching to ACTIVE shows the row of the single seeded agent, whose buttons such as EDIT
        // AGENT CONTROLS and SUSPEND AGENT the tests click next.
        Screens.click(admin.contentLayout, "ACTIVE");
        return admin;
    }

    private static void signInWithPin(String email, String password, String pin) throws Exception {
        String token = TestSupport.signIn(email, password);
        // Uses the session token returned by the sign-in screen to set the wallet PIN directly;
        // cash-in, cash-out and float moves all ask for this PIN.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", pin));
    }

    private static void cashIn(String customer, String amount) throws Exception {
        TPayAgentActivity screen = Robolectric.buildActivity(TPayAgentActivity.class).setup().get();
        // The cash-in button depends on the agent document loading for the signed-in account,
        // hence settle before the click.
        TestSupport.settle();
        Screens.click(screen.getWindow().getDecorView(), "CASH-IN / TOP UP CUSTOMER");
        View dialog = Screens.dialog();
        Screens.fill(dialog, "Customer EXAMPLEPAY number", customer);
        Screens.fill(dialog, "Cash amount (TZS)", amount);
        // The PIN is fixed to 1357, so only callers that set that PIN for the signed-in agent get
        // past the PIN check.
        Screens.fill(dialog, "Your Wallet PIN", "1357");
        // Stops at review and leaves the caller to confirm with SEND; a refusal at this step shows
        // as a toast while the dialog stays open.
        Screens.click(dialog, "REVIEW CUSTOMER");
    }

    @Test
    public void agentCashInCreditsCustomerFromFloat() throws Exception {
        // Float 100000 and customer balance 5000 give, after a 20000 cash-in, 5000 + 20000 = 25000
        // for the customer and 100000 − 20000 = 80000 left in the float.
        String agentId = activeAgent(100000);
        String customerId = TestSupport.newAccount("Neema Ally", "neema@example.com", "0713000002", "neema-pass", "5000");
        signInWithPin("juma@example.com", "agent-pass", "1357");

        cashIn("0713000002", "20000");
        View confirm = Screens.dialog();
        // The review dialog must name the customer found by number; if it does not, the latest
        // toast becomes the failure message, showing why the lookup failed.
        assertNotNull(ShadowToast.getTextOfLatestToast(), Screens.find(confirm, "Neema Ally"));
        Screens.click(confirm, "SEND");

        assertEquals("T-Pay cash-in completed.", ShadowToast.getTextOfLatestToast());
        // The customer balance is stored as a string, so it is compared through String.valueOf
        // rather than as a number.
        assertEquals("25000", String.valueOf(MemoryStore.get("all_users/" + customerId).get("mainBalance")));
        assertEquals(80000L, ((Number) MemoryStore.get("tpay_agents/" + agentId).get("tpayFloatBalance")).longValue());
    }

    @Test
    public void cashInAboveFloatIsRefusedAndNothingMoves() throws Exception {
        // A float of 10000 cannot cover a 20000 cash-in, so the transfer is refused and both sides
        // keep their starting amounts of 5000 and 10000.
        String agentId = activeAgent(10000);
        String customerId = TestSupport.newAccount("Neema Ally", "neema@example.com", "0713000002", "neema-pass", "5000");
        signInWithPin("juma@example.com", "agent-pass", "1357");

        cashIn("0713000002", "20000");
        // Confirms without inspecting the review dialog: the float shortfall surfaces on SEND
        // rather than at review.
        Screens.click(Screens.dialog(), "SEND");

        assertEquals("Insufficient T-Pay float.", ShadowToast.getTextOfLatestToast());
        assertEquals("5000", String.valueOf(MemoryStore.get("all_users/" + customerId).get("mainBalance")));
        assertEquals(10000L, ((Number) MemoryStore.get("tpay_agents/" + agentId).get("tpayFloatBalance")).longValue());
    }

    @Test
    public void cashInAboveLimitSetByAdminIsRefusedAtReview() throws Exception {
        activeAgent(100000);
        TestSupport.newAccount("Neema Ally", "neema@example.com", "0713000002", "neema-pass", "5000");
        TPayAgentAdminActivity admin = adminOnActiveAgents();
        // The admin lowers this agent's cash-in ceiling to 10000; the success toast confirms the
        // update before the agent signs in.
        Screens.click(admin.contentLayout, "EDIT AGENT CONTROLS");
        View controls = Screens.dialog();
        Screens.fill(controls, "Cash-in maximum per transaction", "10000");
        Screens.click(controls, "UPDATE");
        assertEquals("T-Pay agent updated successfully", ShadowToast.getTextOfLatestToast());

        signInWithPin("juma@example.com", "agent-pass", "1357");
        cashIn("0713000002", "20000");
        // The 20000 request is checked against the new ceiling at review, and the message gives
        // the allowed range TZS 1 to TZS 10000.
        assertEquals("Amount must be from TZS 1 to TZS 10000.", ShadowToast.getTextOfLatestToast());
        // The review button stays enabled after the refusal, so the agent can correct the amount
        // and retry in the same dialog.
        assertTrue(Screens.find(Screens.dialog(), "REVIEW CUSTOMER").isEnabled());
    }

    @Test
    public void customerCashOutAtAgentPaysAmountAndFeeIntoFloat() throws Exception {
        String agentId = activeAgent(0);
        // The agent starts with an empty float and a 1.5% cash-out commission. For 10000 the fee
        // is 10000 × 1.5% = 150, so the customer is left with 50000 − 10150 = 39850 and the float
        // receives the whole 10150.
        MemoryStore.merge("tpay_agents/" + agentId, Map.of("cashOutCommissionPercent", 1.5));
        String customerId = TestSupport.newAccount("Neema Ally", "neema@example.com", "0713000002", "neema-pass", "50000");
        signInWithPin("neema@example.com", "neema-pass", "2468");

        TPayAgentActivity screen = Robolectric.buildActivity(TPayAgentActivity.class).setup().get();
        TestSupport.settle();
        // The customer, not the agent, is signed in here; the agent is found by its code, and
        // CHECK AGENT has to succeed before CONFIRM CASH-OUT is enabled.
        Screens.click(screen.getWindow().getDecorView(), "CASH-OUT AT AN AGENT");
        View dialog = Screens.dialog();
        Screens.fill(dialog, "Agent code or number", "482913");
        Screens.fill(dialog, "Cash amount (TZS)", "10000");
        Screens.click(dialog, "CHECK AGENT");
        // If the agent lookup left the button disabled, the latest toast serves as the failure
        // message.
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.find(dialog, "CONFIRM CASH-OUT").isEnabled());
        Screens.fill(dialog, "Your Wallet PIN", "2468");
        Screens.click(dialog, "CONFIRM CASH-OUT");

        assertEquals("39850", String.valueOf(MemoryStore.get("all_users/" + customerId).get("mainBalance")));
        assertEquals(10150L, ((Number) MemoryStore.get("tpay_agents/" + agentId).get("tpayFloatBalance")).longValue());
    }

    @Test
    public void agentMovesMainBalanceToFloatAndSeesItInActivity() throws Exception {
        String agentId = activeAgent(0);
        // The main balance is set as a string, like other account balances; 30000 of it moves,
        // leaving 20000 in the main balance and 30000 in the float.
        MemoryStore.merge("all_users/" + agentId, Map.of("mainBalance", "50000"));
        signInWithPin("juma@example.com", "agent-pass", "1357");
        TPayAgentActivity screen = Robolectric.buildActivity(TPayAgentActivity.class).setup().get();
        TestSupport.settle();
        // Here the activity itself is passed to Screens.click rather than its decor view.
        Screens.click(screen, "MAIN → FLOAT");
        View dialog = Screens.dialog();
        Screens.fill(dialog, "Amount (TZS)", "30000");
        Screens.fill(dialog, "Your Wallet PIN", "1357");
        Screens.click(dialog, "MOVE");

        assertEquals("Funds moved to T-Pay Float", ShadowToast.getTextOfLatestToast());
        // The status line formats the float with grouping separators, so 30000 appears as 30,000.
        assertEquals("AGENT: Juma Duka\nCODE: 482913\nT-PAY FLOAT: TZS 30,000", screen.statusText.getText().toString());
        Screens.click(screen, "AGENT ACTIVITY");
        List<String> activity = TestSupport.visibleTexts(Screens.dialog());
        // Among the activity dialog's texts, sorted top to bottom, the second entry holds the
        // balance summary and the fourth holds the newest movement with its status.
        assertTrue(activity.toString(), activity.get(1).startsWith("MAIN BALANCE: TZS 20,000\nT-PAY FLOAT: TZS 30,000"));
        assertTrue(activity.toString(), activity.get(3).startsWith("MAIN → FLOAT • TZS 30,000 • COMPLETED"));
    }

    @Test
    public void agentSuspendedByAdminLosesAgentActions() throws Exception {
        String agentId = activeAgent(5000);
        TPayAgentAdminActivity admin = adminOnActiveAgents();
        Screens.click(admin.contentLayout, "SUSPEND AGENT");
        View review = Screens.dialog();
        // Suspending takes a note, and the agent document's status reads SUSPENDED once the dialog
        // is confirmed.
        Screens.fill(review, "Notes", "Float shortages reported");
        Screens.click(review, "SUSPEND");
        assertEquals("SUSPENDED", MemoryStore.get("tpay_agents/" + agentId).get("status"));

        // Signing in without setting a PIN is enough here, since the test only checks which
        // actions the screen offers.
        TestSupport.signIn("juma@example.com", "agent-pass");
        TPayAgentActivity agentScreen = Robolectric.buildActivity(TPayAgentActivity.class).setup().get();
        TestSupport.settle();
        // A suspended agent sees the same status text as a non-agent, and actionsLayout has no
        // cash-in button.
        assertEquals("Withdraw cash at a T-Pay agent, or apply to become one.", agentScreen.statusText.getText().toString());
        assertNull(Screens.find(agentScreen.actionsLayout, "CASH-IN / TOP UP CUSTOMER"));
    }

    @Test
    public void agentControlsWithEmptyCommissionAreRefused() throws Exception {
        String agentId = activeAgent(5000);
        TPayAgentAdminActivity admin = adminOnActiveAgents();
        Screens.click(admin.contentLayout, "EDIT AGENT CONTROLS");
        View review = Screens.dialog();
        // Clearing the cash-out commission makes UPDATE refuse with a toast, and the field, which
        // the seeded agent never had, stays absent instead of being written empty.
        Screens.fill(review, "Cash-out commission %", "");
        Screens.click(review, "UPDATE");
        assertEquals("Enter the cash-in and cash-out commission percentages.", ShadowToast.getTextOfLatestToast());
        assertNull(MemoryStore.get("tpay_agents/" + agentId).get("cashOutCommissionPercent"));
    }

    @Test
    public void applicationApprovedByAdminMakesAnActiveAgent() throws Exception {
        // Neither account is an agent yet; the agent document comes from the application and
        // approval flow below.
        TestSupport.newAccount("Juma Mussa", "juma@example.com", "0713000001", "agent-pass", "0");
        String adminId = TestSupport.newAccount("Asha Admin", "asha@example.com", "0713000009", "admin-pass", "0");
        MemoryStore.merge("all_users/" + adminId, Map.of("role", "ADMIN"));
        TestSupport.signIn("juma@example.com", "agent-pass");
        TPayAgentActivity agentScreen = Robolectric.buildActivity(TPayAgentActivity.class).setup().get();
        TestSupport.settle();
        // The application is submitted while the future agent is signed in, with the identity,
        // display name and location fields filled.
        Screens.click(agentScreen.getWindow().getDecorView(), "APPLY FOR T-PAY AGENT");
        View apply = Screens.dialog();
        Screens.fill(apply, "National ID / accepted identity number", "19900101-12345-00001-21");
        Screens.fill(apply, "Agent name shown to customers (custom business name allowed)", "Juma Duka");
        Screens.fill(apply, "Region", "Dodoma");
        Screens.fill(apply, "District", "Dodoma Mjini");
        Screens.fill(apply, "Detailed service location", "Majengo market, stall 12");
        Screens.click(apply, "SUBMIT");

        TestSupport.signIn("asha@example.com", "admin-pass");
        TPayAgentAdminActivity admin = Robolectric.buildActivity(TPayAgentAdminActivity.class).setup().get();
        TestSupport.settle();
        // No tab is switched first, so the pending application's row is on the admin's opening
        // list.
        Screens.click(admin.contentLayout, "APPROVE & CONFIGURE");
        View review = Screens.dialog();
        // Approval assigns the six-digit agent code that later appears in the agent's status line.
        Screens.fill(review, "Agent code (6 digits)", "482913");
        Screens.click(review, "APPROVE");
        // After approval the agent is listed under ACTIVE, where active agents carry the EDIT
        // AGENT CONTROLS button.
        Screens.click(admin.contentLayout, "ACTIVE");
        assertNotNull("approved agent not under ACTIVE", Screens.find(admin.contentLayout, "EDIT AGENT CONTROLS"));

        TestSupport.signIn("juma@example.com", "agent-pass");
        agentScreen = Robolectric.buildActivity(TPayAgentActivity.class).setup().get();
        TestSupport.settle();
        // A newly approved agent starts with a zero float and shows the display name given in the
        // application.
        assertEquals("AGENT: Juma Duka\nCODE: 482913\nT-PAY FLOAT: TZS 0", agentScreen.statusText.getText().toString());
    }

    @Test
    public void nonAdminCannotListAgentApplications() throws Exception {
        TestSupport.newAccount("Juma Mussa", "juma@example.com", "0713000001", "agent-pass", "0");
        TestSupport.signIn("juma@example.com", "agent-pass");
        TPayAgentAdminActivity admin = Robolectric.buildActivity(TPayAgentAdminActivity.class).setup().get();
        TestSupport.settle();
        // An account without the ADMIN role is refused with a toast when the admin screen opens,
        // and the content layout is left with its four children.
        assertEquals("Admin access is required.", ShadowToast.getTextOfLatestToast());
        assertEquals(4, admin.contentLayout.getChildCount());
    }
}
