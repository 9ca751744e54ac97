// Stand-in for media3's listener of a view's video surface, under a renamed name.
package unnamed;

import android.view.Surface;

public class SurfaceListener {
    public final Renderer renderer;

    public SurfaceListener(Renderer renderer) {
        this.renderer = renderer;
    }

    /** The player side that draws into the surface. */
    public interface Renderer {
        void setVideoSurface(Surface surface);
    }
}
