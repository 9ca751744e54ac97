/*
 * Checks the receipt verification screen. verify types a reference, taps verify, lets the backend
 * answer and returns every visible text of the result area. The positive case builds a real
 * receipt through MerchantPaymentTest's helpers: a merchant creates a payment link, and a payer
 * with a PIN pays it. The test then reads the verification code off the shared receipt.
 */
package tellalin.malipo;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.ReceiptVerificationActivity;

/** A receipt's reference checked against the server's record. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptVerificationTest {

    /**
     * Builds a new screen for each check, so no result from an earlier reference is left on it.
     */
    private static List<String> verify(String reference) throws Exception {
        ReceiptVerificationActivity screen = Robolectric.buildActivity(ReceiptVerificationActivity.class).setup().get();
        screen.referenceInput.setText(reference);
        screen.verifyButton.performClick();
        TestSupport.settle();
        return TestSupport.visibleTexts(screen.resultContainer);
    }

    @Test
    public void verificationCodeOnAMerchantReceiptIsVerified() throws Exception {
        MerchantPaymentTest.merchant("receipt.shop@example.com", "0745400001");
        String checkoutUrl = MerchantPaymentTest.createLink("Water tank", "3500");
        Screens.signedInWithPin("receipt.payer@example.com", "0745400002", "5000");
        MerchantPaymentTest.pay(MerchantPaymentTest.openLink(checkoutUrl), "1234");
        MerchantPaymentTest.chooseLinkAction(MerchantPaymentTest.links("receipt.shop@example.com"), "VIEW / SHARE RECEIPT");
        String receipt = TestSupport.visibleTexts(Screens.dialog()).stream().filter(t -> t.contains("\nVerification: ")).findFirst().get();
        // The code is everything after the Verification marker, up to the end of that receipt
        // text.
        String code = receipt.substring(receipt.indexOf("\nVerification: ") + "\nVerification: ".length());

        List<String> texts = verify(code);
        assertTrue(texts.toString(), texts.containsAll(List.of("✓ VERIFIED PAYLINK RECORD", "TZS 3,500", "Status: COMPLETED",
                "Type: MERCHANT PAYMENT", "Merchant: Duka Bora", "Verification code: " + code)));
    }

    @Test
    public void unknownReferenceIsNotVerified() throws Exception {
        TestSupport.startBackend();
        // A reference that no payment produced must be reported as not verified.
        List<String> texts = verify("RC00000000000000");
        assertTrue(texts.toString(), texts.containsAll(List.of("✕ NOT VERIFIED", "No secure record matches this reference.")));
    }
}
