/*
 * Drives the merchant screens under Robolectric against an in-memory document store and checks
 * both what the screens show and what lands in the store. Each test starts from a cleared store
 * holding one signed-in user whose merchant document, keyed by that user's id, is ACTIVE with
 * 120000 available and nothing pending. Settlement tests move money between availableBalance and
 * pendingBalance: a request reserves it, an admin rejection puts it back, and approval followed by
 * marking paid releases the reserve. The last tests go through the public platform screen to
 * create subscription plans, replay a webhook delivery and set a sandbox payment's status, then
 * read the results back from their collections.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.firebase.firestore.MemoryStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.AdminSettlementRequestsActivity;
import tellalin.malipo.activities.MerchantBusinessSuiteActivity;
import tellalin.malipo.activities.MerchantSettlementActivity;
import tellalin.malipo.activities.PublicPlatformActivity;
import tellalin.malipo.backend.WalletMerchantAccounts;

/** A merchant account: the business suite, settlement requests and their review by an admin. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAccountTest {
    /**
     * Set fresh before every test; the same id keys the merchant document and is stored as its
     * ownerUserId.
     */
    private String merchantId;
    /**
     * Session token of the merchant, passed to the backend when a settlement request is made
     * directly rather than through a screen.
     */
    private String merchantToken;

    @Before
    public void activeMerchant() throws Exception {
        // Emptying the store first keeps documents from an earlier test, such as settlement
        // requests, out of this one; the refusal test relies on that collection starting empty.
        MemoryStore.clear();
        merchantId = TestSupport.newAccount("Baraka Mwita", "baraka@example.com", "0716000001", "baraka-pass", "0");
        // The available balance of 120000 is the base that every balance assertion below counts
        // from.
        MemoryStore.set("merchants/" + merchantId, Map.of("merchantId", "MER0000000001", "ownerUserId", merchantId,
                "displayName", "Duka la Baraka", "status", "ACTIVE", "availableBalance", 120000L, "pendingBalance", 0L));
        // Signing in last leaves the merchant as the current session for the screens opened later;
        // the admin tests sign in again to switch accounts.
        merchantToken = TestSupport.signIn("baraka@example.com", "baraka-pass");
    }

    private long balance(String key) {
        // Reads through Number so the long comparison works whatever numeric type the store hands
        // back.
        return ((Number) MemoryStore.get("merchants/" + merchantId).get(key)).longValue();
    }

    /**
     * Goes through the settlement screen as the signed-in user: opens the request dialog, fills
     * the amount and a fixed destination, and submits.
     */
    private static void requestSettlement(String amount) throws Exception {
        MerchantSettlementActivity screen = Robolectric.buildActivity(MerchantSettlementActivity.class).setup().get();
        Screens.click(screen.getWindow().getDecorView(), "REQUEST SETTLEMENT");
        View form = Screens.dialog();
        Screens.fill(form, "Amount (TZS)", amount);
        Screens.fill(form, "Destination account or number", "0716000001");
        Screens.click(form, "SUBMIT");
    }

    @Test
    public void businessSuiteShowsBalanceAndTodaysPayments() throws Exception {
        // createdAtMs is the current time, so the payment falls on today; its 30000 must appear
        // beside the 120000 balance and count as one payment.
        MemoryStore.set("merchant_payments/MP1", Map.of("merchantUserId", merchantId, "paymentStatus", "COMPLETED", "amount", 30000L,
                "createdAtMs", System.currentTimeMillis()));
        MerchantBusinessSuiteActivity suite = Robolectric.buildActivity(MerchantBusinessSuiteActivity.class).setup().get();
        TestSupport.settle();

        assertEquals("Duka la Baraka • ACTIVE", suite.statusView.getText().toString());
        List<String> texts = TestSupport.visibleTexts(suite.listLayout);
        assertTrue(texts.toString(), texts.containsAll(List.of("TZS 120,000", "TODAY", "TZS 30,000", "1 payments")));
        // Tapping the settlements button must start the settlement screen, checked through the
        // next started intent rather than by building that screen.
        Screens.click(suite.listLayout, "SETTLEMENTS / CASH OUT");
        assertEquals(MerchantSettlementActivity.class.getName(),
                Shadows.shadowOf(suite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutMerchantAccountGetsNoSuite() throws Exception {
        // With the merchant document gone, the suite shows the inactive message and builds no rows
        // at all.
        MemoryStore.delete("merchants/" + merchantId);
        MerchantBusinessSuiteActivity suite = Robolectric.buildActivity(MerchantBusinessSuiteActivity.class).setup().get();
        TestSupport.settle();

        assertEquals("Your merchant account is not active.", suite.statusView.getText().toString());
        assertEquals(0, suite.listLayout.getChildCount());
    }

    @Test
    public void settlementRequestReservesMerchantBalance() throws Exception {
        // Worked case: 120000 available minus the 50000 requested leaves 70000 available and moves
        // 50000 into pending.
        requestSettlement("50000");

        assertEquals("Settlement request submitted for review.", ShadowToast.getTextOfLatestToast());
        assertEquals(70000L, balance("availableBalance"));
        assertEquals(50000L, balance("pendingBalance"));
    }

    @Test
    public void settlementAboveAvailableBalanceIsRefused() throws Exception {
        // 200000 exceeds the 120000 available, so the request is refused before anything is
        // written: the balance is untouched and no settlement request document exists.
        requestSettlement("200000");

        assertEquals("Insufficient merchant balance.", ShadowToast.getTextOfLatestToast());
        assertEquals(120000L, balance("availableBalance"));
        assertTrue(MemoryStore.documentIds("settlement_requests").isEmpty());
    }

    /** Opens the request under the status filter at position filter (0 PENDING_REVIEW, 1 APPROVED) and decides it. */
    private static void reviewSettlement(int filter, String request, String decision, String hint, String note) throws Exception {
        AdminSettlementRequestsActivity review = Robolectric.buildActivity(AdminSettlementRequestsActivity.class).setup().get();
        // The REFRESH tap follows the spinner change so the list shown is the one for the chosen
        // status.
        review.statusSpinner.setSelection(filter);
        Screens.click(review.getWindow().getDecorView(), "REFRESH");
        // The request row is found by its full visible text (amount, status, method, destination
        // and merchant id), so a change to the row format breaks these tests.
        Screens.click(review.listContainer, request);
        // Two dialogs follow: the decision choice, then a notes dialog whose field is found by its
        // hint, which differs between review notes and the provider reference.
        Screens.click(Screens.dialog(), decision);
        View notes = Screens.dialog();
        Screens.fill(notes, hint, note);
        Screens.click(notes, "CONFIRM");
    }

    @Test
    public void adminRejectingSettlementReturnsTheReserve() throws Exception {
        // The request is created through the backend with the merchant's token, so the 50000 is
        // already reserved before the admin screen opens.
        WalletMerchantAccounts.createSettlementRequest(new JSONObject().put("sessionToken", merchantToken).put("amount", 50000)
                .put("method", "MOBILE_MONEY").put("destination", "0716000001"));
        String adminId = TestSupport.newAccount("Asha Admin", "asha@example.com", "0716000009", "admin-pass", "0");
        // Gives the second account the ADMIN role before it signs in and becomes the current
        // session for the review screen.
        MemoryStore.merge("all_users/" + adminId, Map.of("role", "ADMIN"));
        TestSupport.signIn("asha@example.com", "admin-pass");
        reviewSettlement(0, "TZS 50000 • PENDING_REVIEW\nMOBILE_MONEY → 0716000001\nMerchant: MER0000000001", "REJECT", "Review notes",
                "Destination number does not match the owner");

        assertEquals("Settlement updated", ShadowToast.getTextOfLatestToast());
        // Rejection undoes the reserve: 70000 plus the returned 50000 brings available back to
        // 120000 and pending to 0.
        assertEquals(120000L, balance("availableBalance"));
        assertEquals(0L, balance("pendingBalance"));
    }

    @Test
    public void adminApprovesThenMarksSettlementPaid() throws Exception {
        WalletMerchantAccounts.createSettlementRequest(new JSONObject().put("sessionToken", merchantToken).put("amount", 50000)
                .put("method", "MOBILE_MONEY").put("destination", "0716000001"));
        String adminId = TestSupport.newAccount("Asha Admin", "asha@example.com", "0716000009", "admin-pass", "0");
        MemoryStore.merge("all_users/" + adminId, Map.of("role", "ADMIN"));
        TestSupport.signIn("asha@example.com", "admin-pass");
        // Approval moves the request out of PENDING_REVIEW, so marking it paid looks under filter
        // 1, APPROVED; the provider reference typed there is stored on the request.
        reviewSettlement(0, "TZS 50000 • PENDING_REVIEW\nMOBILE_MONEY → 0716000001\nMerchant: MER0000000001", "APPROVE", "Review notes", "Checked");
        reviewSettlement(1, "TZS 50000 • APPROVED\nMOBILE_MONEY → 0716000001\nMerchant: MER0000000001", "MARK PAID", "Provider reference", "MPX77120");

        // Only one settlement request exists in this test, so the first id is that request.
        Map<String, Object> settlement = MemoryStore.get("settlement_requests/" + MemoryStore.documentIds("settlement_requests").get(0));
        assertEquals("PAID", settlement.get("status"));
        assertEquals("MPX77120", settlement.get("providerReference"));
        // Paying releases the reserve without returning it: available stays at 70000 and pending
        // drops from 50000 to 0.
        assertEquals(70000L, balance("availableBalance"));
        assertEquals(0L, balance("pendingBalance"));
    }
    /** Opens the public platform screen and taps one of its buttons. */
    private static void platform(String button) throws Exception {
        PublicPlatformActivity screen = Robolectric.buildActivity(PublicPlatformActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(screen, button);
    }

    /** Taps the row showing text in the latest dialog's list; returns the rows shown. */
    private static List<Object> chooseRow(String text) throws Exception {
        List<ListView> lists = new ArrayList<>();
        // Only the first ListView found in the latest dialog is used.
        Screens.collect(Screens.dialog(), ListView.class, lists);
        List<Object> rows = new ArrayList<>();
        // All rows are read before the click so the caller can also assert the full listing and
        // its order.
        for (int i = 0; i < lists.get(0).getCount(); i++) rows.add(lists.get(0).getItemAtPosition(i));
        // The row is clicked by its index in that list, passed as both position and id.
        lists.get(0).performItemClick(null, rows.indexOf(text), rows.indexOf(text));
        TestSupport.settle();
        return rows;
    }

    private static List<Map<String, Object>> documents(String collection) {
        List<Map<String, Object>> documents = new ArrayList<>();
        // Order follows documentIds; the plan test sorts its result and the sandbox test reads
        // get(0) from collections holding one document.
        for (String id : MemoryStore.documentIds(collection)) documents.add(MemoryStore.get(collection + "/" + id));
        return documents;
    }

    @Test
    public void subscriptionPlansOfPresetAndCustomCyclesAreStored() throws Exception {
        // Spinner positions 2 and 4 are tried; the stored plans show position 2 is QUARTERLY with
        // 90 days and position 4 is CUSTOM_DAYS.
        for (int cycle : new int[] {2, 4}) {
            platform("CREATE SUBSCRIPTION PLAN");
            View form = Screens.dialog();
            Screens.fill(form, "Plan name", "Mboga box " + cycle);
            Screens.fill(form, "Price (TZS)", "15000");
            // The days field is filled on both passes, yet only the CUSTOM_DAYS plan keeps 45; the
            // quarterly plan stores its own 90.
            Screens.fill(form, "Days (CUSTOM_DAYS)", "45");
            List<Spinner> cycles = new ArrayList<>();
            Screens.collect(form, Spinner.class, cycles);
            cycles.get(0).setSelection(cycle);
            Screens.click(form, "CREATE");
        }

        List<String> plans = new ArrayList<>();
        for (Map<String, Object> plan : documents("merchant_subscription_plans")) {
            plans.add(plan.get("name") + " " + plan.get("billingCycle") + " " + plan.get("billingIntervalDays"));
        }
        // Sorted so the check does not depend on the order the store lists the plans in.
        assertEquals(List.of("Mboga box 2 QUARTERLY 90", "Mboga box 4 CUSTOM_DAYS 45"), plans.stream().sorted().toList());
    }

    @Test
    public void webhookDeliveriesAreListedAndOneIsReplayed() throws Exception {
        MemoryStore.merge("merchants/" + merchantId, Map.of("webhookUrl", "https://duka.example.com/hooks"));
        // WH1 has the later createdAtMs (2 against 1) and is expected first in the list, so
        // deliveries show newest first.
        MemoryStore.set("merchant_webhook_deliveries/WH1", Map.of("deliveryId", "WH1", "merchantUserId", merchantId, "event", "payment.completed",
                "paymentId", "P881", "body", "{\"paymentId\":\"P881\"}", "status", "RECORDED", "createdAtMs", 2L));
        MemoryStore.set("merchant_webhook_deliveries/WH2", Map.of("deliveryId", "WH2", "merchantUserId", merchantId, "event", "payment.refunded",
                "paymentId", "P882", "body", "{\"paymentId\":\"P882\"}", "status", "RECORDED", "createdAtMs", 1L));
        platform("WEBHOOK LOGS & REPLAY");

        // chooseRow both taps the refunded delivery and returns the rows, which must be exactly
        // these two in this order.
        assertEquals(List.of("payment.completed • P881 • RECORDED", "payment.refunded • P882 • RECORDED"),
                chooseRow("payment.refunded • P882 • RECORDED"));
        assertEquals("Webhook replay completed", ShadowToast.getTextOfLatestToast());
        // The replay is found as a delivery whose replayOf is WH2 and whose event is still
        // payment.refunded.
        assertTrue(documents("merchant_webhook_deliveries").stream().anyMatch(d -> "WH2".equals(d.get("replayOf"))
                && "payment.refunded".equals(d.get("event"))));
    }

    @Test
    public void sandboxPaymentSetToFailedRecordsItsWebhookEvent() throws Exception {
        MemoryStore.merge("merchants/" + merchantId, Map.of("webhookUrl", "https://duka.example.com/hooks"));
        platform("SANDBOX TEST PAYMENT");
        View form = Screens.dialog();
        Screens.fill(form, "Order ID", "ORD-77");
        Screens.fill(form, "Amount (TZS)", "2500");
        Screens.fill(form, "Description", "Test basket");
        Screens.click(form, "CREATE");
        // After CREATE a list dialog offers statuses; choosing FAILED sets the sandbox payment's
        // status.
        chooseRow("FAILED");

        assertEquals("Sandbox status: FAILED", ShadowToast.getTextOfLatestToast());
        // get(0) suffices because this test makes one sandbox payment and one webhook delivery.
        Map<String, Object> payment = documents("merchant_sandbox_payments").get(0);
        assertEquals("FAILED", payment.get("paymentStatus"));
        // The amount typed as text is stored as the long 2500.
        assertEquals(2500L, payment.get("amount"));
        Map<String, Object> delivery = documents("merchant_webhook_deliveries").get(0);
        assertEquals("payment.failed", delivery.get("event"));
        // The delivery is tied to the payment by paymentId, and the FAILED status maps to the
        // payment.failed event.
        assertEquals(payment.get("paymentId"), delivery.get("paymentId"));
    }
}
