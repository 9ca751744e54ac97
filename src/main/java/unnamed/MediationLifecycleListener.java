/*
 * Forwards lifecycle callbacks to one of two targets chosen by kind. With kind 0 the target is a
 * MediationAdapterWrapper, whose adapter is paused, resumed or destroyed. Any Throwable from those
 * adapter calls is wrapped in MediationException and logged instead of propagating. With any other
 * kind the target is an AdView2, which receives the matching call when it is not null. The Context
 * argument is used only by onResume with kind 0.
 */
package unnamed;

import android.content.Context;

public final class MediationLifecycleListener implements LifecycleListener {
    public final int kind;
    /**
     * Held as Object and cast in each callback according to kind; the constructor does not check
     * that the two agree.
     */
    public final Object target;

    public MediationLifecycleListener(Object adapter, int i) {
        this.kind = i;
        this.target = adapter;
    }

    @Override
    public final void onPause(Context context) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                try {
                    MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) obj;
                    try {
                        mediationAdapterWrapper.adapter.pause();
                        return;
                    } catch (Throwable th) {
                        // Wrapping lets the single outer catch handle every failure from the
                        // adapter call with one log line.
                        throw new MediationException(th);
                    }
                } catch (MediationException e) {
                    int i2 = AdLog.level;
                    AdLog.log("Cannot invoke onPause for the mediation adapter.", e);
                    return;
                }
            default:
                AdView2 adView = (AdView2) obj;
                // A null AdView2 makes the callback a no-op instead of a NullPointerException.
                if (adView != null) {
                    adView.onPause();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResume(Context context) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                try {
                    MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) obj;
                    AdapterInterface adapterInterface;
                    try {
                        adapterInterface = mediationAdapterWrapper.adapter;
                        // resume runs before attachContext; if resume throws, the context is not
                        // attached.
                        adapterInterface.resume();
                    } catch (Throwable th2) {
                        throw new MediationException(th2);
                    }
                    // With a null context the adapter is still resumed, but no ContextHolder3 is
                    // attached.
                    if (context != null) {
                        try {
                            adapterInterface.attachContext(new ContextHolder3(context));
                            return;
                        } catch (Throwable th) {
                            throw new MediationException(th);
                        }
                    }
                    return;
                } catch (MediationException e) {
                    int i2 = AdLog.level;
                    AdLog.log("Cannot invoke onResume for the mediation adapter.", e);
                    return;
                }
            default:
                AdView2 adView = (AdView2) obj;
                if (adView != null) {
                    adView.onResume();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDestroy(Context context) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                try {
                    MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) obj;
                    try {
                        mediationAdapterWrapper.adapter.destroy();
                        return;
                    } catch (Throwable th) {
                        throw new MediationException(th);
                    }
                } catch (MediationException e) {
                    int i2 = AdLog.level;
                    AdLog.log("Cannot invoke onDestroy for the mediation adapter.", e);
                    return;
                }
            default:
                AdView2 adView = (AdView2) obj;
                if (adView != null) {
                    adView.destroy();
                    return;
                }
                return;
        }
    }
}
