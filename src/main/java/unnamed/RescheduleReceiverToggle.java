/*
 * Suspendable two-argument block that enables or disables the app's RescheduleReceiver component.
 * invoke builds a fresh copy bound to the given continuation, stores the Boolean argument in
 * enabled, and runs its body at once. The body rethrows a failed prior result and otherwise
 * switches the component through ComponentSwitch, returning UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

public final class RescheduleReceiverToggle extends SuspendBlock implements BinaryFunction {
    public boolean enabled;
    public final Context appContext;

    public RescheduleReceiverToggle(Context context, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        appContext = context;
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback continuationCallback) {
        RescheduleReceiverToggle rescheduleReceiverToggle = new RescheduleReceiverToggle(appContext, continuationCallback);
        rescheduleReceiverToggle.enabled = (Boolean) value;
        return rescheduleReceiverToggle;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        // The Boolean cast and unboxing make a null or non-Boolean argument fail here before any
        // component is touched.
        bool.booleanValue();
        return ((RescheduleReceiverToggle) create(bool, (ContinuationCallback) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        boolean booleanValue = enabled;
        ComponentSwitch.setEnabled(appContext, RescheduleReceiver.class, booleanValue);
        return UnitValue.INSTANCE;
    }
}
