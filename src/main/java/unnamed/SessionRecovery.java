package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Firebase session that rides on the wallet session: sign-in starts one custom-token sign-in
 * at a time (firebaseSignInStarted), and a screen that could not make one leaves it to the next
 * sign-in.
 */
public final class SessionRecovery {
    public static final AtomicBoolean firebaseSignInStarted = new AtomicBoolean(false);

    // Firebase is usable when the build carries its project id.
    public static boolean isFirebaseAvailable(Context context) {
        int id = context.getResources().getIdentifier("project_id", "string", context.getPackageName());
        return id != 0 && !TextUtils.isEmpty(context.getString(id));
    }

    // Without a Firebase user, the next sign-in may start the custom-token sign-in again.
    public static void ensureFirebaseSession(Activity activity) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            firebaseSignInStarted.set(false);
        }
    }
}
