// Stand-in for media3's vsync sampler on the display's Choreographer, under a renamed name.
package unnamed;

import android.view.Choreographer;

public class VsyncCallback implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;
    public volatile long sampledVsyncTimeNs = -9223372036854775807L;

    public VsyncCallback(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        sampledVsyncTimeNs = data.getFrameTimeNanos();
    }
}
