/*
 * Runs mobile-money deposits and withdrawals through the wallet top-up and withdraw screens, with
 * the network's answer given by calling WalletMobileMoney.settleDeposit or settleWithdrawal and
 * then tapping the screen's status button. A deposit credits the wallet only once approved, while
 * a withdrawal debits amount and fee when confirmed and a failed payout reverses that debit.
 * Global wallet controls, such as the withdrawal fee or a deposit pause, are set for one block
 * through controls() and restored when it closes. Reopening a screen while a request is pending
 * must pick that request up and keep the form locked.
 */
package tellalin.malipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.MemoryStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tellalin.malipo.activities.ReceiptActivity;
import tellalin.malipo.activities.WalletTopUpActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;
import tellalin.malipo.backend.WalletMobileMoney;

/** Deposits to and withdrawals from the wallet through a mobile-money number; the network answers when the test says. */
@RunWith(RobolectricTestRunner.class)
public class MobileMoneyTest {

    /** Sets the wallet controls until closed, then puts back what was there. */
    private static AutoCloseable controls(Map<String, Object> fields) {
        // The previous document is captured before overwriting so the closer can restore it; when
        // there was none, the closer deletes the document instead.
        Map<String, Object> before = MemoryStore.get("wallet_controls/global");
        MemoryStore.set("wallet_controls/global", fields);
        return () -> {
            if (before == null) MemoryStore.delete("wallet_controls/global");
            else MemoryStore.set("wallet_controls/global", before);
        };
    }

    /**
     * Fills a fixed payer number and the amount and starts the request; the returned screen holds
     * activeDepositId, empty when nothing was sent.
     */
    private static WalletTopUpActivity deposit(String amount) throws Exception {
        WalletTopUpActivity topUp = Robolectric.buildActivity(WalletTopUpActivity.class).setup().get();
        TestSupport.settle();
        topUp.phoneInput.setText("0754 111 222");
        topUp.amountInput.setText(amount);
        topUp.startButton.performClick();
        TestSupport.settle();
        return topUp;
    }

    private static WalletWithdrawActivity withdraw(String amount, String pin) throws Exception {
        WalletWithdrawActivity screen = Robolectric.buildActivity(WalletWithdrawActivity.class).setup().get();
        TestSupport.settle();
        screen.phoneInput.setText("0754 333 444");
        screen.recipientNameInput.setText("Juma Ali");
        screen.amountInput.setText(amount);
        screen.startWithdrawButton.performClick();
        TestSupport.settle();
        // A null PIN skips the PIN dialog, for cases refused before it appears; otherwise the PIN
        // is typed and CONFIRM WITHDRAWAL pressed.
        if (pin != null) Screens.click(Screens.typeInDialog(pin), "CONFIRM WITHDRAWAL");
        return screen;
    }

    @Test
    public void approvedDepositCreditsTheWallet() throws Exception {
        String userId = Screens.signedInWithPin("mm.deposit@example.com", "0745100011", "1000");
        // The deposit stays PENDING until settleDeposit gives the network's answer.
        String depositId = deposit("5000").activeDepositId;
        assertEquals("PENDING", MemoryStore.get("wallet_deposits/" + depositId).get("depositStatus"));

        // Back on the screen later: the pending request is resumed, no second deposit is offered.
        WalletTopUpActivity topUp = Robolectric.buildActivity(WalletTopUpActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(depositId, topUp.activeDepositId);
        assertEquals("DEPOSIT REQUEST IN PROGRESS", topUp.startButton.getText().toString());
        assertFalse(topUp.startButton.isEnabled());
        // Approval with a reference, then the status check: 1000 plus 5000 gives the 6000 both
        // shown and stored.
        WalletMobileMoney.settleDeposit(depositId, true, "MP-REF-1");
        topUp.checkStatusButton.performClick();
        TestSupport.settle();
        assertEquals("Deposit completed successfully.", topUp.statusText.getText().toString());
        assertEquals("TZS 6,000", topUp.balanceText.getText().toString());
        assertEquals("6000", MemoryStore.get("all_users/" + userId).get("mainBalance"));
        Screens.click(Screens.dialog(), "VIEW RECEIPT");
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, Screens.awaitStarted(topUp, ReceiptActivity.class)).setup().get();
        // The receipt keeps the balance from before the credit, 1000.
        assertEquals("TZS 1,000", receipt.receiptDetails.get("Balance before"));
    }

    @Test
    public void completedWithdrawalKeepsAmountAndFeeDebited() throws Exception {
        String userId = Screens.signedInWithPin("mm.withdraw@example.com", "0745100012", "20000");
        // Worked case: a 2% fee on 10000 is 200, so 10200 leaves the wallet and 20000 becomes
        // 9800, already at confirmation before any payout answer.
        try (AutoCloseable fee = controls(Map.of("withdrawalFeePercent", 2L))) {
            WalletWithdrawActivity screen = withdraw("10000", "1234");
            assertEquals("9800", MemoryStore.get("all_users/" + userId).get("mainBalance"));

            // Success keeps the debit; the completion dialog repeats the fee, total deducted and
            // new balance.
            WalletMobileMoney.settleWithdrawal(screen.pendingWithdrawalId, true, "MP-REF-2");
            screen.checkStatusButton.performClick();
            TestSupport.settle();
            assertTrue(screen.statusText.getText().toString(), screen.statusText.getText().toString().startsWith("Status: COMPLETED"));
            List<String> shown = TestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Withdrawal completed",
                    "Provider fee\nTZS 200", "Total deducted\nTZS 10,200", "New wallet balance\nTZS 9,800")));
        }
    }

    @Test
    public void failedPayoutIsReversedToTheWallet() throws Exception {
        String userId = Screens.signedInWithPin("mm.withdraw3@example.com", "0745100015", "5000");
        // No fee control is set here, and 2000 taken from 5000 leaves 3000.
        String withdrawalId = withdraw("2000", "1234").pendingWithdrawalId;
        assertEquals("3000", MemoryStore.get("all_users/" + userId).get("mainBalance"));

        // Back on the screen later: the pending payout is still followed and the form stays locked.
        WalletWithdrawActivity screen = Robolectric.buildActivity(WalletWithdrawActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(withdrawalId, screen.pendingWithdrawalId);
        assertFalse(screen.startWithdrawButton.isEnabled());
        // A failed payout is reversed, so the wallet returns to the full 5000.
        WalletMobileMoney.settleWithdrawal(withdrawalId, false, "AM-REF-3");
        screen.checkStatusButton.performClick();
        TestSupport.settle();
        assertTrue(screen.statusText.getText().toString(), screen.statusText.getText().toString().startsWith("Status: REVERSED"));
        assertEquals("5000", MemoryStore.get("all_users/" + userId).get("mainBalance"));
    }

    @Test
    public void withdrawalRefusedForShortBalanceOrWrongPinMovesNoMoney() throws Exception {
        String userId = Screens.signedInWithPin("mm.withdraw2@example.com", "0745100013", "3000");
        // 5000 against 3000 is refused before the PIN dialog, so no PIN is given and a dialog
        // shows Insufficient balance.
        withdraw("5000", null);
        assertTrue(TestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Insufficient balance"));

        // A wrong PIN refuses the withdrawal and the balance stays at 3000.
        WalletWithdrawActivity screen = withdraw("2000", "9999");
        assertTrue(screen.statusText.getText().toString(), screen.statusText.getText().toString().contains("Incorrect wallet PIN"));
        assertEquals("3000", MemoryStore.get("all_users/" + userId).get("mainBalance"));
    }

    @Test
    public void declinedDepositCreditsNothingAndFreesTheForm() throws Exception {
        String userId = Screens.signedInWithPin("mm.deposit3@example.com", "0745100016", "1000");
        WalletTopUpActivity topUp = deposit("5000");
        // A decline shows the failure message, clears activeDepositId to empty, re-enables the
        // phone input and leaves the balance at 1000.
        WalletMobileMoney.settleDeposit(topUp.activeDepositId, false, "");
        topUp.checkStatusButton.performClick();
        TestSupport.settle();
        assertEquals("Deposit failed. The mobile money payment was not approved.", topUp.statusText.getText().toString());
        assertEquals("", topUp.activeDepositId);
        assertTrue(topUp.phoneInput.isEnabled());
        assertEquals("1000", MemoryStore.get("all_users/" + userId).get("mainBalance"));
    }

    @Test
    public void depositBelowTheMinimumOrWhilePausedIsNotSent() throws Exception {
        Screens.signedInWithPin("mm.deposit2@example.com", "0745100014", "1000");
        WalletTopUpActivity topUp = deposit("300");
        // 300 is under the minimum of 500, so the amount field shows an error and no deposit id is
        // set.
        assertEquals("Minimum deposit for your wallet is TZS 500.", topUp.amountInput.getError().toString());
        assertEquals("", topUp.activeDepositId);

        // With depositsEnabled false, the maintenance message shows both in the limits text and as
        // a toast, and no deposit is started.
        try (AutoCloseable paused = controls(Map.of("depositsEnabled", false, "depositMaintenanceMessage", "Deposits resume at 18:00."))) {
            topUp = deposit("5000");
            assertEquals("Deposits resume at 18:00.", topUp.limitsText.getText().toString());
            assertEquals("Deposits resume at 18:00.", ShadowToast.getTextOfLatestToast());
            assertEquals("", topUp.activeDepositId);
        }
    }
}
