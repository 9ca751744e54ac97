/*
 * Text watcher on the voucher screen whose mode picks the reaction to an edit; only
 * afterTextChanged acts, and the before and on callbacks do nothing. Mode 0 turns the top-up
 * button on or off from the amount field. Any other mode looks up the voucher code field in the
 * vouchers collection, then looks up the edited text there as well, handing results to the
 * listener classes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.activities.VoucherActivity;

public final class VoucherTextWatcher implements TextWatcher {
    public final int mode;
    public final VoucherActivity activity;

    public VoucherTextWatcher(VoucherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        VoucherActivity act = this.activity;
        switch (mode) {
            case 0:
                String amountText = editable.toString().trim();
                // Only an empty amount or exactly 0 disables the button. No number is parsed, so
                // 00 or 0.0 still enable it.
                if (amountText.isEmpty() || amountText.equals("0")) {
                    act.topUpButton.setEnabled(false);
                } else {
                    act.topUpButton.setEnabled(true);
                }
                break;
            default:
                // The first lookup uses the code field's text, not the edited text. An empty code
                // shows a short toast (duration 0) and still falls through to the second lookup.
                String code = CommonUtils.textOf(act.voucherCodeInput);
                if (code.isEmpty()) {
                    Toast.makeText(act.getApplicationContext(), "Please enter a voucher code", 0).show();
                } else {
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    try {
                        CommonUtils.fetchDocument(db, "vouchers", code).addOnSuccessListener(new CallbackDispatcher2(18, act, db))
                                .addOnFailureListener(new VoucherFailureListener(act, 0));
                    } catch (IllegalArgumentException e) {
                        // A code with a path separator names no voucher document.
                        act.voucherUsedText.setText("Invalid voucher code");
                        // Leaves the switch, so an invalid code skips the second lookup below.
                        break;
                    }
                }

                // The second lookup is keyed by the trimmed edited text, and its results go to
                // SuccessDispatcher and ErrorListener2 with this watcher. An empty edit clears the
                // value field instead.
                String text = editable.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    act.voucherUsedText.setText("SAMPLEPAY VOUCHER CODES");

                    FirebaseFirestore db2 = FirebaseFirestore.getInstance();
                    db2.collection("vouchers")
                            .document(text)
                            .get()
                            .addOnSuccessListener(new SuccessDispatcher(this, 16))
                            .addOnFailureListener(new ErrorListener2(this, 19));
                } else {
                    act.voucherValueInput.setText("");
                }
                break;
        }
    }

    private void ignoreAmountEditBefore(int start, int count, int after, CharSequence charSequence) {
    }
    private void ignoreAmountEditOn(int start, int count, int after, CharSequence charSequence) {
    }
    private void ignoreCodeEditBefore(int start, int count, int after, CharSequence charSequence) {
    }
    private void ignoreCodeEditOn(int start, int count, int after, CharSequence charSequence) {
    }
}
