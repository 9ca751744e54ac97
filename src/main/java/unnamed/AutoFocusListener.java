/*
 * Handles camera autofocus results: it ignores the success flag and camera, and posts a
 * DelayedTask built with this listener to the owner's handler, so the follow-up work runs on that
 * handler's thread.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback {

    public final CameraFocusController owner;

    public AutoFocusListener(CameraFocusController owner) {
        this.owner = owner;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean z, Camera camera) {
        owner.handler.post(new DelayedTask(this, 8));
    }
}
