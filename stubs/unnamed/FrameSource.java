// Stand-in for media3's OpenGL frame source of an image sequence, under its renamed name.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class FrameSource {
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    public boolean started;

    public void start() {
        started = true;
    }
}
