/*
 * Pays merchant links and universal checkout payments through the screens under Robolectric,
 * checking the status text shown and the balances left in the in-memory store. A typical test
 * makes an ACTIVE merchant with merchant(), creates a link with createLink(), signs in a second
 * user as payer, opens the checkout URL with openLink() and confirms with pay(); the merchant's
 * link list is then read with links(), which signs the merchant back in. Wallet balances are
 * strings in all_users mainBalance, while the merchant's availableBalance is numeric. The PIN 1234
 * is accepted for accounts made by signedInWithPin and 9999 is refused.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.google.firebase.firestore.MemoryStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.CreatePaymentLinkActivity;
import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.PaymentLinkResultActivity;
import tellalin.malipo.activities.UniversalCheckoutActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;
import tellalin.malipo.backend.WalletUniversal;

/** A merchant's payment link, paid from another wallet with the PIN, and the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaymentTest {

    /** An active merchant (fee 1%) signed in; returns its userId. */
    static String merchant(String email, String phone) throws Exception {
        // createLink must run while this merchant is still the current session, before a payer
        // signs in.
        String userId = Screens.signedInWithPin(email, phone, "0");
        // merchantId is built from the phone so each merchant gets its own; feeBps 100 is 1%, so a
        // 10000 payment credits the merchant 9900.
        MemoryStore.set("merchants/" + userId, Map.of("merchantId", "MER" + phone, "ownerUserId", userId, "displayName", "Duka Bora",
                "status", "ACTIVE", "feeBps", 100, "minimumPaymentAmount", 100L, "maximumPaymentAmount", 0L));
        return userId;
    }

    /** Creates a link through the merchant's screen; returns the checkout URL the result screen shows. */
    static String createLink(String title, String amount) throws Exception {
        CreatePaymentLinkActivity create = Robolectric.buildActivity(CreatePaymentLinkActivity.class).setup().get();
        create.titleInput.setText(title);
        create.amountInput.setText(amount);
        // Expiry is fixed at 30 for every link the tests create.
        create.expiryInput.setText("30");
        create.generateButton.performClick();
        TestSupport.settle();
        // The create screen starts the result screen; that intent is used to build a
        // PaymentLinkResultActivity and read the URL it shows.
        Intent shown = Shadows.shadowOf(create).getNextStartedActivity();
        return Robolectric.buildActivity(PaymentLinkResultActivity.class, shown).setup().get().checkoutUrl;
    }

    static MerchantPaymentActivity openLink(String checkoutUrl) throws Exception {
        // The checkout URL arrives as the intent's data Uri, as when a link is opened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantPaymentActivity.class).setData(Uri.parse(checkoutUrl));
        MerchantPaymentActivity pay = Robolectric.buildActivity(MerchantPaymentActivity.class, intent).setup().get();
        TestSupport.settle();
        return pay;
    }

    static void pay(MerchantPaymentActivity pay, String pin) throws Exception {
        // The confirm button opens a PIN dialog that confirmDialog fills and confirms; the same
        // screen can be paid again after a refusal.
        pay.confirmButton.performClick();
        Screens.confirmDialog(pin);
    }

    /** The merchant's payment links screen, signed in as the merchant. */
    static MerchantPaymentLinksActivity links(String merchantEmail) throws Exception {
        // Assumes the merchant's password is secret-pass, as for accounts made by signedInWithPin;
        // signing in switches the session away from the payer.
        TestSupport.signIn(merchantEmail, "secret-pass");
        MerchantPaymentLinksActivity links = Robolectric.buildActivity(MerchantPaymentLinksActivity.class).setup().get();
        TestSupport.settle();
        return links;
    }

    /** Opens the first link's actions and chooses one. */
    static void chooseLinkAction(MerchantPaymentLinksActivity links, String action) throws Exception {
        // Only the first row of the links list is opened, which suits tests with a single link.
        links.linksContainer.getChildAt(0).performClick();
        List<ListView> options = new ArrayList<>();
        Screens.collect(Screens.dialog(), ListView.class, options);
        for (int i = 0; i < options.get(0).getCount(); i++) {
            // The action is matched by its exact row text; if none matches, nothing is clicked.
            if (action.equals(options.get(0).getItemAtPosition(i))) options.get(0).performItemClick(null, i, i);
        }
        TestSupport.settle();
    }

    @Test
    public void paymentLinkIsPaidThroughItsCheckoutUrlAndShowsCompletedToTheMerchant() throws Exception {
        String merchantId = merchant("merchant.shop@example.com", "0745300001");
        // 10000 against the payer's 15000 leaves 5000; the merchant's 1% fee makes its credit
        // 9900.
        String checkoutUrl = createLink("Maize flour 5kg", "10000");

        String payerId = Screens.signedInWithPin("merchant.payer@example.com", "0745300002", "15000");
        MerchantPaymentActivity pay = openLink(checkoutUrl);
        assertTrue(pay.detailsText.getText().toString(), pay.detailsText.getText().toString().startsWith("Duka Bora\nTZS 10,000"));
        pay(pay, "1234");
        assertEquals("Payment completed", pay.statusText.getText().toString());
        // mainBalance is compared as the string 5000, not a number.
        assertEquals("5000", MemoryStore.get("all_users/" + payerId).get("mainBalance"));
        assertEquals(9900L, ((Number) MemoryStore.get("merchants/" + merchantId).get("availableBalance")).longValue());

        List<String> texts = TestSupport.visibleTexts(links("merchant.shop@example.com").getWindow().getDecorView());
        // The merchant's list must show the link count, the COMPLETED status and the title.
        assertTrue(texts.toString(), texts.containsAll(List.of("1 payment link", "COMPLETED", "Maize flour 5kg")));
    }

    @Test
    public void paymentRefusedForWrongPinShortBalanceAndOnceAlreadyPaid() throws Exception {
        merchant("merchant.shop2@example.com", "0745300003");
        String checkoutUrl = createLink("School fees", "8000");
        String payerId = Screens.signedInWithPin("merchant.payer2@example.com", "0745300004", "5000");
        MerchantPaymentActivity pay = openLink(checkoutUrl);

        // Refusals in order: a wrong PIN first, then the right PIN against 5000 for an 8000 link;
        // neither moves any money.
        pay(pay, "9999");
        assertEquals("Incorrect wallet PIN.", pay.statusText.getText().toString());
        pay(pay, "1234");
        assertEquals("Insufficient wallet balance.", pay.statusText.getText().toString());
        assertEquals("5000", MemoryStore.get("all_users/" + payerId).get("mainBalance"));

        // Raising the balance to 20000 lets the third attempt succeed, leaving 20000 minus 8000,
        // which is 12000.
        MemoryStore.merge("all_users/" + payerId, Map.of("mainBalance", "20000"));
        pay(pay, "1234");
        // A fresh open of the paid link shows it cannot be paid and disables confirm, so a second
        // payment is blocked at the screen.
        MerchantPaymentActivity again = openLink(checkoutUrl);
        assertEquals("This payment cannot be paid.", again.statusText.getText().toString());
        assertFalse(again.confirmButton.isEnabled());
        assertEquals("12000", MemoryStore.get("all_users/" + payerId).get("mainBalance"));
    }

    @Test
    public void universalCheckoutPaymentIdIsPaidFromTheCheckoutHub() throws Exception {
        String creatorId = TestSupport.newAccount("Chef Rehema", "merchant.creator@example.com", "0745300005", "secret-pass", "0");
        String creatorToken = TestSupport.signIn("merchant.creator@example.com", "secret-pass");
        // The checkout page and a payment on it are made directly through the backend; only the
        // payer side uses screens.
        String pageId = WalletUniversal.createCheckout(new JSONObject().put("sessionToken", creatorToken).put("title", "Cooking class")
                .put("amountMode", "FIXED").put("fixedAmount", 4000).put("accessPolicy", "LIFETIME")).getString("pageId");
        String paymentId = WalletUniversal.createPayment(new JSONObject().put("pageId", pageId)).getString("paymentId");

        String payerId = Screens.signedInWithPin("merchant.payer3@example.com", "0745300006", "10000");
        UniversalCheckoutActivity hub = Robolectric.buildActivity(UniversalCheckoutActivity.class).setup().get();
        // The hub starts the payment screen, which is built from that started intent.
        Screens.click(hub.getWindow().getDecorView(), "PAY WITH PAYMENT ID");
        UniversalCheckoutPaymentActivity pay = Robolectric.buildActivity(UniversalCheckoutPaymentActivity.class,
                Shadows.shadowOf(hub).getNextStartedActivity()).setup().get();
        pay.paymentIdInput.setText(paymentId);
        // Loading the id fetches the fixed 4000, shown formatted as 4,000.
        pay.loadButton.performClick();
        TestSupport.settle();
        assertEquals("4,000", pay.amountView.getText().toString());
        pay.pinInput.setText("1234");
        pay.confirmButton.performClick();
        TestSupport.settle();
        assertTrue(pay.messageView.getText().toString().startsWith("✓ PAYMENT COMPLETED"));
        assertEquals("6000", MemoryStore.get("all_users/" + payerId).get("mainBalance"));
        // The creator goes from 0 to the full 4000, so no fee is taken on this path.
        assertEquals("4000", MemoryStore.get("all_users/" + creatorId).get("mainBalance"));
    }

    @Test
    public void merchantRefundsAPaidLinkWithThePinAndThePayerIsRepaid() throws Exception {
        String merchantId = merchant("merchant.shop4@example.com", "0745300007");
        String checkoutUrl = createLink("Rice 10kg", "7000");
        String payerId = Screens.signedInWithPin("merchant.payer4@example.com", "0745300008", "7000");
        // The payer's exact 7000 is spent, leaving 0.
        pay(openLink(checkoutUrl), "1234");
        assertEquals("0", MemoryStore.get("all_users/" + payerId).get("mainBalance"));

        MerchantPaymentLinksActivity links = links("merchant.shop4@example.com");
        chooseLinkAction(links, "REFUND PAYMENT");
        // The refund asks for the merchant's PIN, also 1234.
        Screens.confirmDialog("1234");
        assertEquals("Payment refunded", ShadowToast.getTextOfLatestToast());
        assertEquals("7000", MemoryStore.get("all_users/" + payerId).get("mainBalance"));
        // The payer gets the full 7000 back and the merchant's available balance ends at 0, while
        // the row shows REFUNDED.
        assertEquals(0L, ((Number) MemoryStore.get("merchants/" + merchantId).get("availableBalance")).longValue());
        assertTrue(TestSupport.visibleTexts(links.linksContainer).contains("REFUNDED"));
    }
}
