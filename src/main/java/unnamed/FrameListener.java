/*
 * Sets its frame source's frameAvailable flag to true each time the surface texture reports a new
 * frame; nothing here ever clears the flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameSource owner;

    public FrameListener(FrameSource openGlFrameSource) {
        this.owner = openGlFrameSource;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        owner.frameAvailable.set(true);
    }
}
