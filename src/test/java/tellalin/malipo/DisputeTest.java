/*
 * Covers disputes on the user disputes screen. A merchant is set up and creates a 6000 link with
 * MerchantPaymentTest helpers. A payer pays it and opens a dispute on that Payment ID. The test
 * then checks the listed row, the merchant id on the stored dispute, and the refusal of a second
 * dispute and of an unknown Payment ID.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.UserDisputesActivity;

/** A customer's dispute about a merchant payment, opened and listed on the disputes screen. */
@RunWith(RobolectricTestRunner.class)
public class DisputeTest {

    /**
     * Fills the three fields and taps OPEN DISPUTE. Category is a spinner position; the expected
     * row label shows that position 3 is listed as ITEM NOT DELIVERED.
     */
    private static void open(UserDisputesActivity screen, int category, String paymentId, String description) throws Exception {
        screen.categorySpinner.setSelection(category);
        screen.paymentInput.setText(paymentId);
        screen.descriptionInput.setText(description);
        Screens.click(screen.getWindow().getDecorView(), "OPEN DISPUTE");
    }

    @Test
    public void disputeOverAPaidLinkIsListedAndCannotBeOpenedTwice() throws Exception {
        String merchantId = MerchantPaymentTest.merchant("dispute.shop@example.com", "0745500001");
        String checkoutUrl = MerchantPaymentTest.createLink("Solar lamp", "6000");
        Screens.signedInWithPin("dispute.payer@example.com", "0745500002", "9000");
        MerchantPaymentActivity pay = MerchantPaymentTest.openLink(checkoutUrl);
        MerchantPaymentTest.pay(pay, "1234");

        // The screen is built after the payment. Settle lets its initial load finish before the
        // form is used.
        UserDisputesActivity screen = Robolectric.buildActivity(UserDisputesActivity.class).setup().get();
        TestSupport.settle();
        open(screen, 3, pay.currentPaymentId, "Lamp never arrived");
        assertEquals("Dispute opened", ShadowToast.getTextOfLatestToast());
        List<String> texts = TestSupport.visibleTexts(screen.disputeList);
        // A row joins category and status, then the Payment ID, then the description, on separate
        // lines.
        assertEquals(List.of("ITEM NOT DELIVERED • OPEN\nPayment: " + pay.currentPaymentId + "\nLamp never arrived"), texts);
        // The dispute records the merchant's user id. It is found by scanning every document in
        // disputes.
        assertTrue(MemoryStore.documentIds("disputes").stream()
                .anyMatch(id -> merchantId.equals(MemoryStore.get("disputes/" + id).get("merchantUserId"))));

        // The same payment under another category is refused because a dispute is already open.
        // The made-up Payment ID is refused as not belonging to the payer. The list keeps its
        // single row.
        open(screen, 1, pay.currentPaymentId, "Charged twice");
        assertEquals("A dispute for this payment is already open.", ShadowToast.getTextOfLatestToast());
        open(screen, 1, "P880000000000000", "Not mine");
        assertEquals("No payment of yours has this Payment ID.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.visibleTexts(screen.disputeList).size());
    }
}
