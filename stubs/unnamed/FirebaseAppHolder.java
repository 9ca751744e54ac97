// Stand-in for the Firebase app under its other names: context, options, name and the registry of apps.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class FirebaseAppHolder extends qp1 {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    /** Lock of the registry. */
    public static final Object k = new Object();
    /** The apps by name. */
    public static final Map<String, FirebaseAppHolder> l = new HashMap<>();

    public final Context context;
    public final Options options;
    /** True while the app is in use. */
    public final AtomicBoolean e = new AtomicBoolean(true);
    /** Background state listeners. */
    public final CopyOnWriteArrayList<Object> i = new CopyOnWriteArrayList<>();
    /** The heartbeat controller, once made. */
    public final AtomicReference<Object> h = new AtomicReference<>();

    public FirebaseAppHolder(Context context, Options options) {
        super(context, options);
        this.context = context;
        this.options = options;
    }

    public static FirebaseAppHolder getInstance() {
        return d();
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }

    public void checkNotDeleted() {
        a();
    }

    public void ensureInitialized() {
        a();
    }

    public void ensureActive() {
        a();
    }
}
