/*
 * Failure listener for a Tasks task that writes its fixed value into the target's AtomicLong
 * counter and ignores the exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicLong;

public final class FailureValueSetter implements OnFailureListener {
    public final CounterHolder target;
    public final long value;

    public FailureValueSetter(CounterHolder target, long value) {
        this.target = target;
        this.value = value;
    }

    /**
     * Every failure stores the same value, replacing whatever the counter held.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((AtomicLong) ((CounterHolder) this.target).counter).set(this.value);
    }
}
