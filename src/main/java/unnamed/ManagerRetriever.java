/*
 * Finds or creates a Glide request manager (Clock2) for a Context. On the main thread, an
 * ActivityHolder2 gets a lifecycle-scoped manager from LifecycleRequestManagerRetriever, and
 * wrapper contexts are unwrapped until one is found. Off the main thread, for Application
 * contexts, or when no activity is reached, one application-wide manager is created lazily and
 * reused. collectViews builds a map from views to fragments across nested child fragments.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.List;

public final class ManagerRetriever implements Handler.Callback {
    public static final HeaderName REQUEST_POOL = new HeaderName(27);
    public final CompactMap fragmentViewMap = new CompactMap(0);
    public final com.bumptech.glide.manager.LifecycleRequestManagerRetriever lifecycleRequestManagerRetriever = new com.bumptech.glide.manager.LifecycleRequestManagerRetriever(REQUEST_POOL);
    public final ActivityMonitor connectivityMonitor;
    /**
     * Holds the application-wide manager. It is volatile so that the double-checked creation in
     * retrieveFromContext publishes a fully built object to other threads.
     */
    public volatile Clock2 requestManager;

    public ManagerRetriever() {
        ActivityMonitor headerName;
        // ActiveActivityMonitor is used only when both flags are set; otherwise a HeaderName built
        // with 0 fills the role.
        if (FeatureFlags.enabled && FeatureFlags.supported) {
            headerName = new ActiveActivityMonitor();
        } else {
            headerName = new HeaderName(0);
        }
        this.connectivityMonitor = headerName;
    }

    /**
     * Walks ContextWrapper base contexts recursively until it finds an Activity, and returns null
     * when the chain ends at a non-wrapper.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    // Maps every fragment's view to its fragment, descending into child fragments.
    public static void collectViews(List list, CompactMap map) {
        if (list != null) {
            for (ChildFragment fragment : (List<ChildFragment>) list) {
                if (fragment != null) {
                    View view = fragment.view;
                    // A fragment without a view is skipped together with all its children.
                    if (view == null) {
                        continue;
                    }
                    map.put(view, fragment);
                    collectViews(fragment.getChildHost().manager.getFragments(), map);
                }
            }
        }
    }

    public final Clock2 retrieveFromActivity(ActivityHolder2 activity) {
        // Off the main thread, fall back to the application-wide manager.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return retrieveFromContext(activity.getApplicationContext());
        } else if (activity.isDestroyed()) {
            Logger6.fail("You cannot start a load for a destroyed activity");
            return null;
        } else {
            // Every main-thread retrieval registers the activity with the monitor before the
            // manager is looked up.
            this.connectivityMonitor.register(activity);
            Activity activityFinding = findActivity(activity);
            boolean notFinishing = false;
            // notFinishing is true when no Activity is found in the chain or the one found is not
            // finishing; it is passed to getOrCreate.
            if (activityFinding == null || !activityFinding.isFinishing()) {
                notFinishing = true;
            }
            return this.lifecycleRequestManagerRetriever.getOrCreate(activity, com.bumptech.glide.Glide.get(activity.getApplicationContext()), activity.lifecycle, activity.getFragmentHost(), notFinishing);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }

    public final Clock2 retrieveFromContext(Context context) {
        Context baseContext;
        Context applicationContext;
        if (context == null) {
            Logger6.fail("You cannot start a load on a null Context");
            return null;
        }
        // Unwrapping happens only on the main thread and for non-Application contexts; every other
        // case goes straight to the shared manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof ActivityHolder2) {
                return retrieveFromActivity((ActivityHolder2) context);
            }
            // Recursion continues with the base context only when that context returns a non-null
            // application context. For example, a wrapper around an ActivityHolder2 recurses once
            // and then takes the activity branch.
            if ((context instanceof ContextWrapper) && (applicationContext = (baseContext = ((ContextWrapper) context).getBaseContext()).getApplicationContext()) != null) {
                return retrieveFromContext(baseContext);
            }
        }
        // The unsynchronized read avoids taking the lock once the manager exists. The second read
        // inside the lock stops two threads from both creating a manager.
        if (this.requestManager == null) {
            synchronized (this) {
                if (this.requestManager == null) {
                    // The manager is built from the application context rather than from the
                    // caller's context.
                    this.requestManager = new Clock2(com.bumptech.glide.Glide.get(context.getApplicationContext()), new ManagerLifecycle(15), new ManagerTreeNode(0), context.getApplicationContext());
                }
            }
        }
        return this.requestManager;
    }
}
