package tellalin.malipo;

import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tellalin.malipo.activities.ReceiptVerificationActivity;
import tellalin.malipo.backend.WalletMobileMoney;

/** A receipt checked by its verification code against the server's record. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptVerificationTest {

    private static List<String> verify(String reference) throws Exception {
        ReceiptVerificationActivity screen = Robolectric.buildActivity(ReceiptVerificationActivity.class).setup().get();
        screen.referenceInput.setText(reference);
        screen.verifyButton.performClick();
        TestSupport.settle();
        return TestSupport.visibleTexts(screen.resultContainer);
    }

    @Test
    public void completedDepositReceiptIsVerifiedByItsCode() throws Exception {
        TestSupport.newAccount("Receipt Holder", "receipt.holder@example.com", "0745400001", "secret-pass", "0");
        String token = TestSupport.signIn("receipt.holder@example.com", "secret-pass");
        JSONObject deposit = WalletMobileMoney.createDeposit(new JSONObject().put("sessionToken", token)
                .put("amount", 2500).put("phoneNumber", "255754111222").put("attemptId", "receipt-1"));
        WalletMobileMoney.settleDeposit(deposit.getString("depositId"), true, "MP-RCPT-77");
        String receiptId = (String) MemoryStore.get("wallet_deposits/" + deposit.getString("depositId")).get("receiptId");
        String code = (String) MemoryStore.get("payment_receipts/" + receiptId).get("verificationCode");

        List<String> texts = verify(code);
        assertTrue(texts.toString(), texts.containsAll(List.of("✓ VERIFIED PAYLINK RECORD", "TZS 2,500", "Status: COMPLETED",
                "Type: MOBILE DEPOSIT", "Receipt: " + receiptId, "Provider reference: MP-RCPT-77")));
    }

    @Test
    public void unknownReferenceIsNotVerified() throws Exception {
        TestSupport.startBackend();
        List<String> texts = verify("RC00000000000000");
        assertTrue(texts.toString(), texts.containsAll(List.of("✕ NOT VERIFIED", "No secure record matches this reference.")));
    }
}
