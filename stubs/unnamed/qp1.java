// Stand-in for the Firebase app: its context (a) and its options (c), read from the app's string resources.
package unnamed;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class qp1 {
    private static FirebaseAppHolder defaultApp;

    public final Context a;
    public final Options c;
    public final AtomicBoolean deleted = new AtomicBoolean();

    protected qp1(Context context, Options options) {
        this.a = context;
        this.c = options;
    }

    /** The default app, made at first use from the application context, as Firebase's init provider makes it at start. */
    public static synchronized FirebaseAppHolder d() {
        if (defaultApp == null) {
            Context context = ActivityThread.currentApplication();
            if (context == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            defaultApp = new FirebaseAppHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context, Options.fromResource(context));
            FirebaseAppHolder.l.put(FirebaseAppHolder.DEFAULT_APP_NAME, defaultApp);
        }
        return defaultApp;
    }

    /** Checks that the app was not deleted. */
    public void a() {
        if (deleted.get()) throw new IllegalStateException("FirebaseApp was deleted");
    }

    /** The options of the Firebase project. */
    public static final class Options {
        public final String apiKey;
        public final String applicationId;
        /** The project id. */
        public final String h;

        public Options(String apiKey, String applicationId, String projectId) {
            this.apiKey = apiKey;
            this.applicationId = applicationId;
            this.h = projectId;
        }

        public static Options fromResource(Context context) {
            return new Options(string(context, "google_api_key"), string(context, "google_app_id"), string(context, "project_id"));
        }

        private static String string(Context context, String name) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return id == 0 ? null : context.getString(id);
        }
    }
}
