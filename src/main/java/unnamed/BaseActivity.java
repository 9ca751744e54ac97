package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

public class BaseActivity extends AdHostActivity {
    // This activity is its own delegate: there is no compatibility layer under it.
    public final Object getDelegate() {
        return this;
    }

    // The activity result launchers of this screen.
    public final ActivityResultRegistry Z = new ActivityResultRegistry(this);

    public final ActivityResultRegistry.Launcher registerForResult(o6 callback, p6 contract) {
        return Z.register(contract, callback);
    }

    public final ActivityResultRegistry.Launcher registerLauncher(o6 callback, p6 contract) {
        return Z.register(contract, callback);
    }

    public final ActivityResultRegistry.Launcher registerForActivityResult(o6 callback, p6 contract) {
        return Z.register(contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!Z.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!Z.dispatchPermissions(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
