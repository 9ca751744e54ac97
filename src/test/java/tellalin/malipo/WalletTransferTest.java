/*
 * Drives the wallet transfer, transfer history and balance history screens under Robolectric
 * against accounts held in MemoryStore, then checks stored balances, on-screen text, toasts,
 * dialogs and alert documents. Every test creates its accounts through TestSupport, directly or
 * through sender(), which also signs the paying account in and sets its wallet PIN before any
 * screen opens. transferTo() opens the transfer screen, types the recipient and runs the main
 * looper, so the recipient lookup is done before amount and PIN are typed. TestSupport.settle() is
 * called after each click and before any balance is read back from MemoryStore.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.SecureTransactionHistoryActivity;
import tellalin.malipo.activities.SecureWalletTransferActivity;
import tellalin.malipo.activities.TransactionHistoryActivity;
import tellalin.malipo.backend.WalletAccounts;

/** Wallet-to-wallet transfers through the transfer screens, the history screen that shows them, and the balance history's mismatch alert. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {

    /** Signs the sender in with the given balance and wallet PIN 2580; returns its userId. */
    private static String sender(String name, String email, String phone, String balance) throws Exception {
        // The password is the same for every sender, so the sign-in on the next line can reuse it;
        // the balance is passed as a string, as it is later read back.
        String userId = TestSupport.newAccount(name, email, phone, "sender-pass1", balance);
        // The token from this sign-in is what setPin needs. The screens opened afterwards act for
        // this account: the transfer screen shows this sender's balance.
        String token = TestSupport.signIn(email, "sender-pass1");
        // 2580 is the PIN the tests type into pinInput; the wrong-PIN test types 0852 instead.
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "2580"));
        return userId;
    }

    private static String walletNumber(String userId) {
        // The user document at all_users/<userId> holds the wallet number that recipients are
        // looked up by; it is cast to String because it is stored as text.
        return (String) MemoryStore.get("all_users/" + userId).get("titi4tatiNumber");
    }

    private static String balance(String userId) {
        // The balance is stored as a string such as "35000", so the assertions compare strings and
        // not numbers.
        return (String) MemoryStore.get("all_users/" + userId).get("mainBalance");
    }

    /** Opens the transfer screen and types the recipient, letting the lookup that follows the pause run. */
    static SecureWalletTransferActivity transferTo(String recipient) throws Exception {
        SecureWalletTransferActivity screen = Robolectric.buildActivity(SecureWalletTransferActivity.class).setup().get();
        // Lets the screen's own startup work finish before the recipient is typed, so that work
        // cannot overwrite the input.
        TestSupport.settle();
        screen.recipientInput.setText(recipient);
        // Moves the main looper's clock 700 ms forward, so a lookup posted with a delay of up to
        // that length runs. settle() then lets its result reach the views.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TestSupport.settle();
        return screen;
    }

    @Test
    public void transferMovesBalancesBetweenWallets() throws Exception {
        // The recipient starts at 1000, not 0, so the test shows the amount is added to an
        // existing balance.
        String recipientId = TestSupport.newAccount("Mwanaisha Ramadhani Kombo", "mwanaisha@example.com", "0620000101", "recv-pass12", "1000");
        String senderId = sender("Salim Hamad Abdallah", "salim@example.com", "0620000102", "50000");

        SecureWalletTransferActivity screen = transferTo(walletNumber(recipientId));
        assertEquals("Mwanaisha Ramadhani Kombo", screen.recipientNameText.getText().toString());
        screen.amountInput.setText("15000");
        screen.pinInput.setText("2580");
        assertTrue(screen.sendButton.isEnabled());
        screen.sendButton.performClick();
        TestSupport.settle();

        // Worked numbers: 50000 − 15000 = 35000 for the sender and 1000 + 15000 = 16000 for the
        // recipient, so neither side is charged anything beyond the amount.
        assertEquals("35000", balance(senderId));
        assertEquals("16000", balance(recipientId));
        // The same sender balance, shown with a currency prefix and a thousands separator.
        assertEquals("TZS 35,000", screen.balanceText.getText().toString());
        List<String> dialog = TestSupport.visibleTexts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("Transfer completed"));
    }

    @Test
    public void transferAboveBalanceIsRefusedAndMovesNothing() throws Exception {
        String recipientId = TestSupport.newAccount("Khamis Juma Makame", "khamis@example.com", "0620000201", "recv-pass12", "0");
        String senderId = sender("Riziki Ali Faki", "riziki@example.com", "0620000202", "5000");
        SecureWalletTransferActivity screen = transferTo(walletNumber(recipientId));
        // 5001 is one above the 5000 balance, which tests the exact boundary.
        screen.amountInput.setText("5001");
        screen.pinInput.setText("2580");
        screen.sendButton.performClick();
        TestSupport.settle();

        assertEquals("Insufficient wallet balance.", ShadowToast.getTextOfLatestToast());
        assertEquals("5000", balance(senderId));
        assertEquals("0", balance(recipientId));
        // The refused amount stays in the field rather than being cleared.
        assertEquals("5001", screen.amountInput.getText().toString());
    }

    @Test
    public void transferWithWrongPinIsRefusedAndMovesNothing() throws Exception {
        String recipientId = TestSupport.newAccount("Asha Bakari Mzee", "asha@example.com", "0620000301", "recv-pass12", "0");
        String senderId = sender("Omari Khamis Said", "omari@example.com", "0620000302", "20000");
        SecureWalletTransferActivity screen = transferTo(walletNumber(recipientId));
        screen.amountInput.setText("1000");
        screen.pinInput.setText("0852");
        screen.sendButton.performClick();
        TestSupport.settle();

        assertEquals("Incorrect wallet PIN.", ShadowToast.getTextOfLatestToast());
        assertEquals("20000", balance(senderId));
        assertEquals("0", balance(recipientId));
        // After the refusal the button shows its normal label again.
        assertEquals("TRANSFER SECURELY", screen.sendButton.getText().toString());
    }

    @Test
    public void unknownRecipientIsShownUnverifiedAndCannotBePaid() throws Exception {
        sender("Said Musa Haji", "said@example.com", "0620000402", "20000");
        // No account created in this test has this number.
        SecureWalletTransferActivity screen = transferTo("08899999999");
        screen.amountInput.setText("1000");
        // Amount and PIN are valid here, so only the failed lookup can keep the button disabled.
        screen.pinInput.setText("2580");

        assertEquals("Recipient not found", screen.lookupStatusText.getText().toString());
        assertEquals(View.GONE, screen.previewCard.getVisibility());
        assertFalse(screen.sendButton.isEnabled());
    }

    @Test
    public void ownWalletIsRefusedAsRecipient() throws Exception {
        String senderId = sender("Fatma Hassan Issa", "fatma@example.com", "0620000502", "20000");
        // This is the sender's own phone number rather than its wallet number; the lookup still
        // matches it to the sender's wallet.
        SecureWalletTransferActivity screen = transferTo("0620000502");
        screen.amountInput.setText("1000");
        screen.pinInput.setText("2580");

        assertEquals("You cannot send money to your own wallet.", screen.recipientLimitsText.getText().toString());
        assertFalse(screen.sendButton.isEnabled());
        // Nothing is clicked, so this confirms that typing and lookup alone move no money.
        assertEquals("20000", balance(senderId));
    }

    @Test
    public void historyScreenShowsTheTransfer() throws Exception {
        String recipientId = TestSupport.newAccount("Bahati Selemani Kitwana", "bahati@example.com", "0620000601", "recv-pass12", "0");
        sender("Daudi Peter Massawe", "daudi@example.com", "0620000602", "30000");
        SecureWalletTransferActivity transfer = transferTo(walletNumber(recipientId));
        transfer.amountInput.setText("7500");
        transfer.pinInput.setText("2580");
        transfer.sendButton.performClick();
        TestSupport.settle();

        SecureTransactionHistoryActivity screen = Robolectric.buildActivity(SecureTransactionHistoryActivity.class).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.visibleTexts(screen.getWindow().getDecorView());
        // Only one transfer has been made for this sender, so the count is 1.
        assertEquals("1 transaction", screen.countText.getText().toString());
        // 30000 − 7500 = 22500, shown as "TZS 22,500".
        assertEquals("TZS 22,500", screen.balanceText.getText().toString());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Bahati Selemani Kitwana")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("7,500")));
    }

    @Test
    public void amountBelowRecipientMinimumCannotBeSent() throws Exception {
        String recipientId = TestSupport.newAccount("Zuhura Athumani Kiwelu", "zuhura@example.com", "0620001001", "recv-pass12", "0");
        // A per-recipient control document sets a minimum of 500, stored as a long.
        MemoryStore.set("wallet_user_controls/" + recipientId, java.util.Map.of("receiveTransferMinimumAmountOverride", 500L));
        sender("Yusuph Ramadhani Lema", "yusuph@example.com", "0620001002", "20000");
        SecureWalletTransferActivity screen = transferTo(walletNumber(recipientId));
        // 499 is one below that minimum.
        screen.amountInput.setText("499");
        screen.pinInput.setText("2580");

        assertEquals("Minimum for this recipient is TZS 500", screen.limitsText.getText().toString());
        assertFalse(screen.sendButton.isEnabled());
    }

    @Test
    public void sameTransferAgainAfterSuccessIsANewTransfer() throws Exception {
        String recipientId = TestSupport.newAccount("Pendo Elia Mollel", "pendo@example.com", "0620001101", "recv-pass12", "0");
        String senderId = sender("Hussein Ally Mnyampala", "hussein@example.com", "0620001102", "10000");
        SecureWalletTransferActivity screen = transferTo(walletNumber(recipientId));
        // Sends the same amount to the same recipient twice. Each pass must be handled as a
        // separate transfer, not dropped as a repeat.
        for (int i = 0; i < 2; i++) {
            screen.amountInput.setText("1000");
            screen.pinInput.setText("2580");
            screen.sendButton.performClick();
            TestSupport.settle();
        }

        // 10000 − 2 × 1000 = 8000 and 0 + 2 × 1000 = 2000, which proves both clicks were carried
        // out.
        assertEquals("8000", balance(senderId));
        assertEquals("2000", balance(recipientId));
    }

    @Test
    public void unreadableAmountOnPlainTransferScreenIsRefused() throws Exception {
        sender("Rehema Juma Mrisho", "rehema@example.com", "0620001201", "10000");
        AmountTransfer screen = Robolectric.buildActivity(AmountTransfer.class).setup().get();
        TestSupport.settle();
        // "." contains no digits, so it cannot be read as an amount.
        screen.amountInput.setText(".");
        screen.transferButton.performClick();
        // There is no settle() before this check, so the toast is already shown by the time
        // performClick returns.
        assertEquals("Invalid amount format", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceHistoryAlertsOnceWithClosingAmountBeforeNextStart() throws Exception {
        String userId = sender("Said Omari Nassoro", "said@example.com", "0620001301", "1200");
        // The rows chain by amount: row 0 ends at 1000 and row 1 starts at 1000, but row 1 ends at
        // 1500 while row 2 starts at 1400. The final 1200 equals the account balance set above.
        String[][] records = {{"28-12-2025 09:15:00 AM", "0", "1000"}, {"02-01-2026 10:00:00 AM", "1000", "1500"},
                {"05-01-2026 11:30:00 AM", "1400", "1200"}};
        for (int i = 0; i < records.length; i++) {
            // Each row is stored as history document h0, h1 or h2 with every field as a string,
            // and belongs to this user.
            MemoryStore.set("users_transactions_history/h" + i, Map.of("userId", userId, "timestamp", records[i][0],
                    "beforeAmount", records[i][1], "afterAmount", records[i][2], "difference", "0", "source", "Test",
                    "transactionType", "Deposit/In"));
        }
        // Opening the history screen is the only action the test takes before it looks for alerts.
        Robolectric.buildActivity(TransactionHistoryActivity.class).setup();
        TestSupport.settle();

        List<String> alerts = MemoryStore.documentIds("send_notification_messages");
        // One alert: only the 1500-to-1400 break produces one, and the 1000-to-1000 join produces
        // none.
        assertEquals(1, alerts.size());
        String alert = (String) MemoryStore.get("send_notification_messages/" + alerts.get(0)).get("userMessage");
        // The message quotes the closing amount 1500 and the next starting amount 1400.
        assertTrue(alert, alert.contains("ilikuwa ni 1500 , Lakini kiasi cha muamala uliofatia kianzia chake ni 1400"));
    }
}
