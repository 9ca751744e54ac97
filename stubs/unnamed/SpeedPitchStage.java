// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.nio.ByteBuffer;

public class SpeedPitchStage {
    public Object lock;
    public TimeStretcher stretcher;
    public SpeedPitchStage(Object lock) {
        this.lock = lock;
    }
    public AudioFormatInfo configure(AudioFormatInfo inputFormat) {
        return null;
    }
    public void flush(Object object) {
    }
    public void queueInput(ByteBuffer buffer) {
    }
    public void queueEndOfStream() {
    }
    public boolean isEnded() {
        return false;
    }
    public void reset() {
    }
    public ByteBuffer getOutput() {
        return null;
    }
}
