/*
 * Links an ad's web view to a measurement session and reports load and impression events. loadAd
 * calls the shared state tracker when its feature flag is on and it has an active session.
 * Otherwise it opens a new measurement session over the web view, registers views on it, starts it
 * and dispatches "onSdkLoaded". Impressions take the same two routes, either the tracker's
 * onImpression or an "onSdkImpression" dispatch while a session is held. The
 * IMPRESSION_ON_COMPLETE flag decides whether onComplete or reportImpression makes that dispatch.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

public final class WebViewAdController implements AdLifecycleListener, AdOverlayListener, CompletionCallback {
    public final Context context;
    public final AdView2 adListener;
    public final TransactionRecord adConfig;
    public final ConfigSnapshot adSize;
    public final AdStateTracker adState;
    /**
     * Set by loadAd, including to null when session creation returns nothing, and cleared by
     * onSessionReset; a non-null value allows the impression dispatch.
     */
    public AdSessionHandle overlaySession;

    public WebViewAdController(Context context, AdView2 adListener, TransactionRecord adConfig, ConfigSnapshot adSize,
                        AdStateTracker adState) {
        this.context = context;
        this.adListener = adListener;
        this.adConfig = adConfig;
        this.adSize = adSize;
        this.adState = adState;
    }

    @Override
    public final void onSessionReset(int level) {
        // The level is ignored; any reset drops the session, so later impressions can only go
        // through the state tracker.
        overlaySession = null;
    }

    @Override
    public final void onComplete() {
        // The tracker takes priority here; the session dispatch happens only when the tracker has
        // no active session and the flag sends impressions to completion.
        if (hasLoadedAd()) {
            adState.onImpression();
        } else if (overlaySession != null) {
            AdEventSink adListener = this.adListener;
            if (adListener != null
                    && (Boolean) ConfigProvider2.instance.flags.get(FeatureFlags.IMPRESSION_ON_COMPLETE)) {
                adListener.dispatchEvent(new EventParams(0), "onSdkImpression");
            }
        }
    }

    @Override
    public final void onAdPaused() {
    }

    @Override
    public final void onAdResumed() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdMuted() {
    }

    @Override
    public final void onAdUnmuted() {
    }

    @Override
    public final void onAdExpanded() {
    }

    @Override
    public final void onAdCollapsed() {
    }

    /**
     * True only when the STATE_TRACKER_ENABLED flag is on and the tracker has an active session,
     * which is read while holding the tracker's monitor.
     */
    public final boolean hasLoadedAd() {
        if ((Boolean) ConfigProvider2.instance.flags.get(FeatureFlags.STATE_TRACKER_ENABLED)) {
            TrackedSession session;
            synchronized (adState) {
                session = adState.activeSession;
            }
            return session != null;
        }
        return false;
    }

    @Override
    public final void onAdVideoStart() {
    }

    @Override
    public final void onAdVideoEnd() {
    }

    @Override
    public final void loadAd() {
        TransactionRecord config = this.adConfig;
        // Nothing happens unless measurement is enabled, a view exists and the measurement helper
        // reports itself available for this context.
        if (config.measurementEnabled) {
            AdView2 adView = this.adListener;
            if (adView != null) {
                AppContext px = AppContext.instance;
                MeasurementHelper helper = px.measurement;
                helper.getClass();
                if (MeasurementHelper.isAvailable(this.context)) {
                    if (hasLoadedAd()) {
                        adState.onLoaded();
                    } else {
                        ConfigSnapshot size = this.adSize;
                        // Formats the version as major.minor, so 1 and 4 give "1.4".
                        String adSize = size.versionMajor + "." + size.versionMinor;
                        DefaultTransport transport = config.transport;
                        // getMode() - 1 != 1 holds for every mode except 2, so mode 2 passes a
                        // null script type and all other modes pass "javascript".
                        String scriptType = (transport.getMode() - 1 != 1) ? "javascript" : null;
                        int owner = 1;
                        int method;
                        // Mode 1 uses method 2 with owner 3; other modes keep owner 1 and use
                        // method 4 for creative type 2, or method 1 otherwise.
                        if (transport.getMode() == 1) {
                            method = 2;
                            owner = 3;
                        } else {
                            method = config.creativeType == 2 ? 4 : 1;
                        }
                        String measurementTag = config.measurementTag;
                        WebView view = adView.getWebView();
                        helper.getClass();
                        AdSessionHandle session = MeasurementHelper.createSession(method, owner, view, adSize,
                                scriptType, measurementTag);
                        this.overlaySession = session;
                        // Creation can return null; the null is still stored, but nothing is
                        // registered or dispatched.
                        if (session != null) {
                            AdSession sessionView = session.session;
                            // With the flag on, the web view and every tracked view are
                            // registered, the tracked views through posted tasks; with it off,
                            // only the root view is registered.
                            if ((Boolean) ConfigProvider2.instance.flags.get(FeatureFlags.TRACK_ADDITIONAL_VIEWS)) {
                                WebView view2 = adView.getWebView();
                                helper.getClass();
                                MeasurementHelper.registerView(sessionView, view2);
                                ArrayList u = adView.getTrackedViews();
                                int size2 = u.size();
                                for (int i = 0; i < size2; i++) {
                                    final View view3 = (View) u.get(i);
                                    AppContext.instance.measurement.getClass();
                                    MeasurementHelper.post(new ViewRegistrationTask(sessionView, view3, 0));
                                }
                            } else {
                                View rootView = adView.getView();
                                helper.getClass();
                                MeasurementHelper.registerView(sessionView, rootView);
                            }
                            // Views are registered and the session is attached to the view before
                            // the session starts, and the loaded event is dispatched last.
                            adView.setAdSession(this.overlaySession);
                            AppContext.instance.measurement.getClass();
                            MeasurementHelper.startSession(sessionView);
                            adView.dispatchEvent(new EventParams(0), "onSdkLoaded");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void reportImpression() {
        // Skipped entirely when the flag sends impressions to onComplete, so at most one of the
        // two methods dispatches on the session route.
        if (!(Boolean) ConfigProvider2.instance.flags.get(FeatureFlags.IMPRESSION_ON_COMPLETE)) {
            AdEventSink adView = this.adListener;
            if (adView != null && (overlaySession != null || hasLoadedAd())) {
                // Here the stored session takes priority over the tracker, the reverse of the
                // order in onComplete.
                if (overlaySession != null) {
                    adView.dispatchEvent(new EventParams(0), "onSdkImpression");
                } else {
                    adState.onImpression();
                }
            }
        }
    }
}
