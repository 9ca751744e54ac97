/*
 * Click handler shared by VoucherActivity buttons, with the action code chosen at construction
 * selecting the behavior. Code 0 validates the entered value and voucher code, then fetches the
 * vouchers document named by that code from Firestore, handing the outcome to SuccessDispatcher
 * and ErrorListener2. Code 1 opens SecureVoucherShopActivity with a brand extra, codes 2 to 7 open
 * fixed activities, and any other code opens VodacomActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.ScannerActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.VoucherActivity;
import tellalin.malipo.activities.ZantelActivity;

public final class VoucherClickListener implements View.OnClickListener {
    public final int action;
    public final VoucherActivity activity;

    public VoucherClickListener(VoucherActivity voucherActivity, int i) {
        this.action = i;
        this.activity = voucherActivity;
    }

    @Override
    public final void onClick(View view) {
        VoucherActivity voucherActivity = this.activity;
        switch (this.action) {
            case 0:
                // The code is trimmed, so surrounding spaces never become part of the document id.
                String bufferText = TextUtils2.getTrimmedText(voucherActivity.voucherCodeInput);

                // Parse voucher value
                int value;
                try {
                    value = Integer.parseInt(voucherActivity.voucherValueInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // A missing or non-numeric value counts as too low
                    value = 0;
                }
                // The value is checked before the code: "150" or non-numeric text like "abc"
                // (treated as 0) shows the minimum-value toast even with an empty code, while
                // "200" passes on.
                if(value < 200){
                    Toast.makeText(voucherActivity.getApplicationContext(),
                            "Voucher value must be at least 200",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (bufferText.isEmpty()) {
                        Toast.makeText(voucherActivity.getApplicationContext(),
                                "Please enter a voucher code",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // The button is disabled before the request to block repeat taps; nothing
                        // in this method turns it back on.
                        voucherActivity.topUpButton.setEnabled(false);

                        // get firestore instance
                        FirebaseFirestore db = FirebaseFirestore.getInstance();

                        // find voucher by code
                        db.collection("vouchers")
                                .document(bufferText)
                                .get()
                                .addOnSuccessListener(new SuccessDispatcher(this, 15))
                                .addOnFailureListener(new ErrorListener2(this,18));

            }}
                return;

            case 1:
                Intent secureIntent = new Intent(voucherActivity, SecureVoucherShopActivity.class);
                secureIntent.putExtra("brand", "");
                voucherActivity.startActivity(secureIntent);
                return;
            case 2:
                voucherActivity.startActivity(new Intent(voucherActivity, ScannerActivity.class));
                return;
            case 3:
                voucherActivity.startActivity(new Intent(voucherActivity, PurchaseVoucher.class));
                return;
            case 4:
                voucherActivity.startActivity(new Intent(voucherActivity, ZantelActivity.class));
                return;
            case 5:
                voucherActivity.startActivity(new Intent(voucherActivity, TtclActivity.class));
                return;
            case 6:
                voucherActivity.startActivity(new Intent(voucherActivity, TigoActivity.class));
                return;
            case 7:
                voucherActivity.startActivity(new Intent(voucherActivity, HalotelActivity.class));
                return;
            // Any code outside 0 to 7 opens VodacomActivity.
            default:
                voucherActivity.startActivity(new Intent(voucherActivity, VodacomActivity.class));
                return;
        }
    }
}
