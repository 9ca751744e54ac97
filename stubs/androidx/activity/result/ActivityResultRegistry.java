// Stand-in for AndroidX Activity's ActivityResultRegistry.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import unnamed.o6;
import unnamed.p6;

/** The launchers of one activity: each has a request code, and the activity hands results back here. */
public class ActivityResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x5A00;

    public final Activity activity;
    private final SparseArray<Launcher> launchers = new SparseArray<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public Launcher register(p6 contract, o6 callback) {
        Launcher launcher = new Launcher(FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    /** Registers under a key; each key here gets its own launcher. */
    public Launcher register(String key, p6 contract, o6 callback) {
        return register(contract, callback);
    }

    /** Hands an activity result to its launcher's callback; false when no launcher asked for it. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Launcher launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.e(launcher.contract.parseResult(resultCode, data));
        return true;
    }

    /** Hands a permission result to its launcher's callback as a Boolean. */
    public boolean dispatchPermissions(int requestCode, String[] permissions, int[] grantResults) {
        Launcher launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.e(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        return true;
    }

    public final class Launcher extends ActivityResultLauncher {
        public final int requestCode;
        public final p6 contract;
        public final o6 callback;

        Launcher(int requestCode, p6 contract, o6 callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(Object input) {
            if (contract.kind == 4) {
                String permission = (String) input;
                // A permission held already is answered at once, as AndroidX does.
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    callback.e(Boolean.TRUE);
                } else {
                    activity.requestPermissions(new String[] {permission}, requestCode);
                }
                return;
            }
            activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
        }
    }
}
