package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success step of a Firestore or Storage task, by kind; the kinds are those of SuccessListener2
 * (1-2 digital checkout uploads, 3-4 stream URLs, 9/13/15/16/19 purchase statistics, 10 and 18
 * voucher checks, 12 sign-up photo, 14 withdrawal list), which does the work.
 */
public final class CallbackDispatcher2 implements OnSuccessListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public CallbackDispatcher2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object result) {
        new SuccessListener2(this.kind, this.target, this.extra).onSuccess(result);
    }
}
