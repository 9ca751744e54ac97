// Stand-in for AndroidX AppCompat AppCompatDelegate; Room's RoomOpenDelegate goes by the same name.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class DelegateBase {
    // The delegates alive, released together.
    public static final Releasable instances = () -> { };

    // Room's schema version and identity hashes.
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public DelegateBase() {
        this(0, null, null);
    }

    public DelegateBase(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    // AppCompatDelegate: by default a delegate without a window does nothing.
    public void create() {
    }

    public void destroy() {
    }

    public void installViewFactory() {
    }

    public void setContentView(int layoutResId) {
    }

    public void setContentView(View view) {
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    public void setTitle(CharSequence title) {
    }

    // RoomOpenDelegate: the schema steps on a connection.
    public void onEnter(LookupResult connection) {
    }

    public void onLeave(LookupResult connection) {
    }

    public void onResume(LookupResult connection) {
    }

    public void onPause(LookupResult connection) {
    }

    public void onStop(LookupResult connection) {
    }

    public void onDestroy(LookupResult connection) {
    }

    public ViewResult onCreateView(LookupResult connection) {
        return new ViewResult(true, null);
    }
}
