package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** A purchased voucher's history record was stored; kind tells the brand screen it came from. */
public final class OnSuccessListener2 implements OnSuccessListener {
    public final int kind;

    public OnSuccessListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("ContentValues", "Voucher history record added (" + kind + ")");
    }
}
