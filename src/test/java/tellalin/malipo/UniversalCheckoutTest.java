/*
 * Exercises controlled checkouts end to end on Robolectric: a creator builds one on the builder
 * screen, another wallet pays it with its PIN, and the bought access is opened. The helpers chain
 * together. build fills the builder and presses create, pay creates a payment for a page and
 * confirms it on the payment screen as a new buyer, and openAccess follows the payment screen's
 * access button into the access screen. Screens started by a click are built from the intent
 * Robolectric recorded, since a click only records the start. The file also covers builder
 * validation, refusal of self-payment, one-time access and the creator's subscriber list.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.UniversalAccessActivity;
import tellalin.malipo.activities.UniversalCheckoutBuilderActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;
import tellalin.malipo.activities.UniversalCheckoutResultActivity;
import tellalin.malipo.activities.UniversalCheckoutsActivity;
import tellalin.malipo.activities.UniversalSubscribersActivity;
import tellalin.malipo.backend.WalletUniversal;

/** A creator's controlled checkout built on the builder screen, paid with the PIN, and the buyer's access afterwards. */
@RunWith(RobolectricTestRunner.class)
public class UniversalCheckoutTest {

    /** Fills the builder for a fixed-price checkout unlocking a protected URL and presses create; returns the builder. */
    static UniversalCheckoutBuilderActivity build(String type, String price, String url) throws Exception {
        // The type extra selects the kind of checkout the builder creates; every test here passes
        // PAID_ACCESS.
        Intent intent = new Intent().putExtra("type", type);
        UniversalCheckoutBuilderActivity builder = Robolectric.buildActivity(UniversalCheckoutBuilderActivity.class, intent).setup().get();
        View root = builder.getWindow().getDecorView();
        Screens.fill(root, "Page / offer name", "Bread baking course");
        Screens.fill(root, "Fixed price (TZS)", price);
        Screens.fill(root, "Protected content/service HTTPS URL", url);
        Screens.click(root, "CREATE CONTROLLED CHECKOUT");
        // The builder is returned so callers can read field errors or the activity its create
        // button started.
        return builder;
    }

    /** Pays the checkout's payment from a new signed-in wallet; returns the payment screen. */
    static UniversalCheckoutPaymentActivity pay(String pageId, String email, String phone) throws Exception {
        // The payment record is created through the backend before the buyer signs in, and it
        // needs only the pageId.
        String paymentId = WalletUniversal.createPayment(new JSONObject().put("pageId", pageId)).getString("paymentId");
        // Creates and signs in the buyer with a balance of 10000, enough for the prices used here;
        // the payment screen then enters the PIN 1234.
        Screens.signedInWithPin(email, phone, "10000");
        UniversalCheckoutPaymentActivity pay = Robolectric.buildActivity(UniversalCheckoutPaymentActivity.class,
                new Intent().putExtra("paymentId", paymentId)).setup().get();
        // The first settle lets the payment details load before the PIN is entered; the second
        // waits for the confirmation call, so messageView holds the result.
        TestSupport.settle();
        pay.pinInput.setText("1234");
        pay.confirmButton.performClick();
        TestSupport.settle();
        return pay;
    }

    static UniversalAccessActivity openAccess(UniversalCheckoutPaymentActivity pay) throws Exception {
        pay.accessButton.performClick();
        UniversalAccessActivity access = Robolectric.buildActivity(UniversalAccessActivity.class,
                Shadows.shadowOf(pay).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        return access;
    }

    @Test
    public void checkoutBuiltOnTheBuilderIsPaidAndItsAccessOpensTheProtectedUrl() throws Exception {
        Screens.signedInWithPin("uc.creator@example.com", "0745400001", "0");
        UniversalCheckoutBuilderActivity builder = build("PAID_ACCESS", "3000", "https://bakery.example.com/course");
        UniversalCheckoutResultActivity result = Robolectric.buildActivity(UniversalCheckoutResultActivity.class,
                Shadows.shadowOf(builder).getNextStartedActivity()).setup().get();
        List<String> texts = TestSupport.visibleTexts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("✓ CHECKOUT CREATED", "Bread baking course", "MY CHECKOUTS")));
        // The page id is everything after pageId= in the public URL, seven characters past its
        // start; a URL ending in ?pageId=abc gives abc.
        String pageId = result.publicUrl.substring(result.publicUrl.indexOf("pageId=") + 7);
        // A checkout created with an HTTPS URL is stored with the PROTECTED_URL unlock mode.
        assertEquals("PROTECTED_URL", MemoryStore.get("universal_checkouts/" + pageId).get("unlockMode"));

        UniversalCheckoutPaymentActivity pay = pay(pageId, "uc.buyer@example.com", "0745400002");
        assertTrue(pay.messageView.getText().toString(), pay.messageView.getText().toString().startsWith("✓ PAYMENT COMPLETED"));
        UniversalAccessActivity access = openAccess(pay);
        Screens.click(access.getWindow().getDecorView(), "OPEN PROTECTED CONTENT / SERVICE");
        Intent opened = Shadows.shadowOf(access).getNextStartedActivity();
        // Opening protected content starts an activity whose data is exactly the creator's URL.
        assertEquals("https://bakery.example.com/course", opened.getDataString());

        // Built while the buyer is still signed in, so the list holds the access just bought.
        MyUniversalAccessActivity mine = Robolectric.buildActivity(MyUniversalAccessActivity.class).setup().get();
        TestSupport.settle();
        texts = TestSupport.visibleTexts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Bread baking course") && texts.contains("OPEN CONTROLLED ACCESS"));
    }

    @Test
    public void builderRefusesMissingPriceAndPlainHttpUrlAndCreatorCannotPayOwnCheckout() throws Exception {
        String creatorId = Screens.signedInWithPin("uc.creator2@example.com", "0745400003", "5000");
        UniversalCheckoutBuilderActivity builder = build("PAID_ACCESS", "", "https://bakery.example.com/course");
        // An empty price is refused with an error on the price field.
        assertEquals("Enter fixed price", builder.p.getError().toString());
        builder = build("PAID_ACCESS", "2000", "http://bakery.example.com/course");
        // A plain http URL is refused on the URL field; after both refusals no checkout document
        // exists.
        assertEquals("Enter an HTTPS URL", builder.url.getError().toString());
        assertTrue(MemoryStore.documentIds("universal_checkouts").isEmpty());

        build("PAID_ACCESS", "2000", "https://bakery.example.com/course");
        // Only the third build succeeds, so this is the one checkout document.
        String pageId = MemoryStore.documentIds("universal_checkouts").get(0);
        // The creator is still signed in when paying, so the payment screen refuses with a message
        // instead of charging.
        String paymentId = WalletUniversal.createPayment(new JSONObject().put("pageId", pageId)).getString("paymentId");
        UniversalCheckoutPaymentActivity pay = Robolectric.buildActivity(UniversalCheckoutPaymentActivity.class,
                new Intent().putExtra("paymentId", paymentId)).setup().get();
        TestSupport.settle();
        pay.pinInput.setText("1234");
        pay.confirmButton.performClick();
        TestSupport.settle();
        assertEquals("You cannot pay your own checkout.", pay.messageView.getText().toString());
        // The creator's balance stays the string 5000 it was registered with.
        assertEquals("5000", MemoryStore.get("all_users/" + creatorId).get("mainBalance"));
    }

    @Test
    public void oneTimeAccessIsUsedUpAfterItsOpening() throws Exception {
        Screens.signedInWithPin("uc.creator3@example.com", "0745400004", "0");
        Intent intent = new Intent().putExtra("type", "PAID_ACCESS");
        UniversalCheckoutBuilderActivity builder = Robolectric.buildActivity(UniversalCheckoutBuilderActivity.class, intent).setup().get();
        builder.n.setText("Exam paper");
        builder.p.setText("1500");
        builder.url.setText("https://exams.example.com/paper");
        // Picks the third access-type entry, which this test relies on being one-time access.
        builder.accessType.setSelection(2);
        builder.create.performClick();
        TestSupport.settle();
        String pageId = MemoryStore.documentIds("universal_checkouts").get(0);

        UniversalAccessActivity access = openAccess(pay(pageId, "uc.buyer3@example.com", "0745400005"));
        Screens.click(access.getWindow().getDecorView(), "OPEN / CONSUME ACCESS");
        List<String> texts = TestSupport.visibleTexts(access.getWindow().getDecorView());
        // After one opening the status reads USED_UP and a renew button appears, while the consume
        // button is gone.
        assertTrue(texts.toString(), texts.get(3).startsWith("Status: USED_UP") && texts.contains("RENEW / BUY ACCESS AGAIN"));
        assertNull(Screens.find(access.getWindow().getDecorView(), "OPEN / CONSUME ACCESS"));

        // The creator's list of access customers names the buyer and the buyer's wallet number.
        TestSupport.signIn("uc.creator3@example.com", "secret-pass");
        UniversalCheckoutsActivity checkouts = Robolectric.buildActivity(UniversalCheckoutsActivity.class).setup().get();
        TestSupport.settle();
        Screens.click(checkouts, "ACCESS / SUBSCRIBERS");
        UniversalSubscribersActivity subscribers = Robolectric.buildActivity(UniversalSubscribersActivity.class,
                Shadows.shadowOf(checkouts).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        texts = TestSupport.visibleTexts(subscribers.getWindow().getDecorView());
        // The fourth visible text of the subscriber list is the buyer's entry: a name line with
        // the buyer's email, then a wallet number made of 088 and eight more digits; (?s) lets the
        // rest span lines.
        assertTrue(texts.toString(), texts.get(3).matches("Test uc.buyer3@example.com\n088\\d{8}\n(?s).*"));
    }
}
