/*
 * Watches text fields in ScannerActivity, with mode choosing what afterTextChanged does;
 * beforeTextChanged and onTextChanged do nothing for any mode. Mode 0 enables the redeem button
 * only for a trimmed entry that is non-empty and not exactly "0". Any other mode looks up the code
 * from codeInput in the Firestore "vouchers" collection and then also looks up the edited text;
 * when the edited text is blank, valueInput is cleared instead.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.activities.ScannerActivity;

public final class VoucherTextWatcher2 implements TextWatcher {
    public final int mode;
    public final ScannerActivity activity;

    public VoucherTextWatcher2(final ScannerActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.mode) {
            default: {
                // The first lookup uses codeInput rather than the edited text. An empty code shows
                // a short toast and skips this lookup, but the flow still continues to the second
                // lookup below.
                final String text = TextUtils2.readText(this.activity.codeInput);
                if (text.isEmpty()) {
                    Toast.makeText(this.activity.getApplicationContext(), "Please enter a voucher code", 0).show();
                }
                else {
                    final FirebaseFirestore b = FirebaseFirestore.getInstance();
                    try {
                        // Results go to CallbackDispatcher2 10 and ScannerFailureListener 5. An
                        // IllegalArgumentException from getDocument sets an error message and
                        // leaves the method, which also skips the second lookup.
                        TextUtils2.getDocument(b, "vouchers", text).addOnSuccessListener(new CallbackDispatcher2(10, this.activity, b)).addOnFailureListener(new ScannerFailureListener(this.activity, 5));
                    } catch (final IllegalArgumentException e) {
                        // A code with a path separator names no voucher document.
                        this.activity.usedText.setText("Invalid voucher code");
                        break;
                    }
                }
                // The second lookup is keyed by the trimmed edited text, and its results return to
                // this watcher through SuccessDispatcher and ErrorListener2.
                final String trim = editable.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    this.activity.usedText.setText("SAMPLEAPP VOUCHER CODES");
                    FirebaseFirestore.getInstance().collection("vouchers").document(trim).get().addOnSuccessListener(new SuccessDispatcher(this, 10)).addOnFailureListener(new ErrorListener2(this, 10));
                    return;
                }
                this.activity.valueInput.setText("");
                break;
            }
            case 0: {
                final String trim = editable.toString().trim();
                // For example, " 5 " enables the button, while "", "  " and "0" disable it; "00"
                // enables it because the comparison is exact.
                this.activity.redeemButton.setEnabled(!trim.isEmpty() && !trim.equals("0"));
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        switch (this.mode) {
            default: {}
        }
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        switch (this.mode) {
            default: {}
        }
    }

    private final void onTextEvent1(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void onTextEvent2(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void onTextEvent3(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void onTextEvent4(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
}
