/*
 * Success callback for voucher tasks on VoucherActivity. Kind 0 clears the code input. Other kinds
 * read a Firestore snapshot, show a toast when the document or its value field is missing, and
 * otherwise call topUp.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.VoucherActivity;

public final class VoucherSuccessListener implements OnSuccessListener {

  public final int kind;
  public final VoucherActivity activity;

  public VoucherSuccessListener(VoucherActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object result) {

    switch (this.kind) {
      case 0:
        {
          Void unused = (Void) result;

          activity.voucherCodeInput.setText("");
          break;
        }
      default:
        {
          DocumentSnapshot snapshot = (DocumentSnapshot) result;

          int state = VoucherActivity.DEFAULT_STATE;

          if (!snapshot.exists()) {
            Toast.makeText(
                    activity.getApplicationContext(), "Voucher code does not exist", Toast.LENGTH_SHORT)
                .show();
          } else {
            // get returns null both for an absent field and for a stored null.
            Object value = snapshot.get("value");
            if (value == null) {
              Toast.makeText(activity.getApplicationContext(), "Invalid voucher value", Toast.LENGTH_SHORT)
                  .show();
            } else {
              activity.topUp();
            }
          }

          // Runs after every snapshot outcome, valid voucher or not.
          activity.scheduleShakeReset();
          break;
        }
    }
  }
}
