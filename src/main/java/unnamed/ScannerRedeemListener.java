/*
 * Takes the redeemer's document, computes the new main balance, and writes it back to Firestore.
 * Only after that write succeeds does it store the balance in the session, show it on screen, and
 * fetch the voucher again so that ResultDispatcher can mark it redeemed. A failure at either step
 * goes to ScannerFailureListener, with code 4 for the balance write and code 3 for the voucher
 * fetch.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.activities.ScannerActivity;

/**
 * Redeems a scanned voucher once the redeemer's document is read: its value is added to the main
 * balance, then the voucher is read again and marked redeemed (ResultDispatcher kind 5).
 */
public final class ScannerRedeemListener implements OnSuccessListener {
    public final ScannerActivity activity;
    public final int value;
    public final DocumentReference userRef;
    public final String voucherCode;

    public ScannerRedeemListener(ScannerActivity activity, int value, DocumentReference userRef, String voucherCode) {
        this.activity = activity;
        this.value = value;
        this.userRef = userRef;
        this.voucherCode = voucherCode;
    }

    @Override
    public final void onSuccess(Object result) {
        ScannerActivity activity = this.activity;
        DocumentSnapshot snapshot = (DocumentSnapshot) result;
        // A missing document passes null as the balance, so VoucherRedeemListener.newBalance
        // decides how to handle it. For example, a stored "1000" with a value of 500 should come
        // back as the new balance string.
        String newBalance = VoucherRedeemListener.newBalance(activity, snapshot.exists() ? snapshot.getString("mainBalance") : null, value);
        // On null, nothing is written and the redeem button is given back to the user.
        if (newBalance == null) {
            activity.resetRedeemButton();
            return;
        }
        userRef.update("mainBalance", newBalance, new Object[0])
                .addOnSuccessListener(updated -> {
                    // The session copy and the label change only after Firestore has accepted the
                    // write, so the screen never shows a balance that was not stored.
                    activity.session.save("mainBalance", newBalance);
                    activity.balanceText.setText("Balance: " + newBalance + " TZS");
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    TextUtils2.fetchDocument(firestore, "vouchers", voucherCode)
                            .addOnSuccessListener(new ResultDispatcher(5, activity, voucherCode, firestore))
                            .addOnFailureListener(new ScannerFailureListener(activity, 3));
                    // The button is reset as soon as the voucher fetch starts, without waiting for
                    // it to finish.
                    activity.resetRedeemButton();
                })
                .addOnFailureListener(new ScannerFailureListener(activity, 4));
    }
}
