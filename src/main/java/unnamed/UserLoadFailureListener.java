package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.TtclActivity;

/** kind 0: the user's balance could not be read; any other kind: a voucher could not be marked. */
public final class UserLoadFailureListener implements OnFailureListener {
    public final BaseActivity activity;
    public final int kind;

    public UserLoadFailureListener(PurchaseVoucher activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public UserLoadFailureListener(TtclActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
                Log.e("ContentValues", "Error fetching document from Firestore", e);
                Toast.makeText(activity, "Error retrieving main balance", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, "Something went wrong, updating voucher", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
