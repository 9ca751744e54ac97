package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** kind names the write that succeeded; the success is only logged under "ContentValues". */
public final class HistorySuccessListener implements OnSuccessListener {
    public final int kind;

    public HistorySuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 15:
                Log.d("ContentValues", "Transaction history saved successfully");
                return;
            default:
                // 6, 9, 11, 12, 17, 19 and 21 are the notification messages of a voucher sale.
                Log.d("ContentValues", "Notification message sent successfully");
                return;
        }
    }
}
