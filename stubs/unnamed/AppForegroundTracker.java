// Stand-in for Play services' background detector: tells its listeners when the app goes to or comes from the background.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unlike Play services' BackgroundDetector, this has no isInBackground or
 * readCurrentStateIfPossible, so callers cannot read the state and listeners learn only of changes
 * seen after initialize.
 */
public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final AppForegroundTracker instance = new AppForegroundTracker();

    private final AtomicBoolean inBackground = new AtomicBoolean();
    private final ArrayList<gs> listeners = new ArrayList<>();
    private boolean initialized;

    /** Starts tracking the application's activities and memory callbacks, once. */
    public static void initialize(Application application) {
        synchronized (instance) {
            if (!instance.initialized) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.initialized = true;
            }
        }
    }

    public void addListener(gs listener) {
        synchronized (instance) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean background) {
        ArrayList<gs> copy;
        synchronized (instance) {
            copy = new ArrayList<>(listeners);
        }
        for (gs listener : copy) listener.a(background);
    }

    private void cameToForeground() {
        if (inBackground.compareAndSet(true, false)) notifyListeners(false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        cameToForeground();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        cameToForeground();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) notifyListeners(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
