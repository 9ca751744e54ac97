/*
 * Runs after the agent's balance charge succeeds. The new balance is saved to the session and
 * shown at once. A voucher document keyed by a random 12-digit code is then written to the
 * Firestore vouchers collection. If that write succeeds, the five voucher labels shift down one
 * slot, losing the fifth, and the form is reset. If it fails, the charged amount is added back in
 * Firestore, in the session and on screen, and then BalanceUpdateFailureListener reports kind 1.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tellalin.malipo.activities.WakalaActivity;

/**
 * The agent's balance was charged for a voucher: the voucher is issued under a fresh code, and
 * the new balance and the code are shown (the newest code first). If the voucher cannot be
 * written, the charge is given back.
 */
public final class BalanceUpdateSuccessListener implements OnSuccessListener {
    /**
     * One generator is shared by every listener, so each code draws from the same
     * cryptographically strong source.
     */
    public static final SecureRandom RANDOM = new SecureRandom();

    public final BalanceCheckListener check;
    public final double newBalance;

    public BalanceUpdateSuccessListener(BalanceCheckListener check, double newBalance) {
        this.check = check;
        this.newBalance = newBalance;
    }

    public static String newCode() {
        StringBuilder code = new StringBuilder();
        // Each of the twelve positions is an independent digit 0-9, and leading zeros are kept,
        // e.g. "004918273650", which gives 10^12 possible codes.
        for (int i = 0; i < 12; i++) code.append(RANDOM.nextInt(10));
        return code.toString();
    }

    @Override
    public final void onSuccess(Object result) {
        BalanceCheckListener check = this.check;
        WakalaActivity activity = check.activity;
        // String.valueOf on a double keeps the decimal point, e.g. 15000.0, and that same string
        // is both stored and displayed.
        String balance = String.valueOf(this.newBalance);
        activity.userSession.save("mainBalance", balance);
        activity.mainBalanceText.setText("Balance: " + balance + " TZS");
        String code = newCode();
        Map<String, Object> voucher = new HashMap<>();
        // The cast to long drops any fraction, so the stored voucher value is always a whole
        // number.
        voucher.put("value", (long) check.amount);
        voucher.put("redeemed", false);
        voucher.put("createdByUserId", check.accountId);
        voucher.put("createdByUsername", check.description);
        voucher.put("createdDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        FirebaseFirestore.getInstance().collection("vouchers").document(code).set(voucher)
                .addOnSuccessListener(done -> {
                    // Shifting starts from the bottom, so each label copies its upper neighbour
                    // before that neighbour is overwritten. The reverse order would copy one text
                    // into every slot.
                    activity.fifthVoucherText.setText(activity.fourthVoucherText.getText());
                    activity.fourthVoucherText.setText(activity.thirdVoucherText.getText());
                    activity.thirdVoucherText.setText(activity.secondVoucherText.getText());
                    activity.secondVoucherText.setText(activity.firstVoucherText.getText());
                    activity.firstVoucherText.setText(code + " • TZS " + check.amount);
                    activity.voucherValueInput.setText("");
                    activity.buyVoucherButton.setEnabled(true);
                    Toast.makeText(activity, "Voucher created", Toast.LENGTH_SHORT).show();
                })
                .addOnFailureListener(e -> {
                    // No voucher was issued, so the charge goes back to the balance.
                    String refunded = String.valueOf(this.newBalance + check.amount);
                    check.userRef.update("mainBalance", refunded);
                    activity.userSession.save("mainBalance", refunded);
                    activity.mainBalanceText.setText("Balance: " + refunded + " TZS");
                    // Reuses the shared failure reporting, so the button is re-enabled and the
                    // voucher message is shown.
                    new BalanceUpdateFailureListener(check, 1).onFailure(e);
                });
    }
}
