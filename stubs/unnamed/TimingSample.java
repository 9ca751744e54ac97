// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimingSample {
    public Object rendererDurationLock;
    public Object rendererDuration;
    public Object rendererStartLock;
    public Object rendererStartTime;
    public Object loadStartLock;
    public Object loadStartTime;
    public boolean getRendererStartTime() {
        return false;
    }
    public long getLoadStartTime() {
        return 0;
    }
}
