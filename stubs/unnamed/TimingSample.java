// Stand-in for Mobile Ads' timing of an ad's load and renderer, under a renamed name.
package unnamed;

public class TimingSample {
    public final Object rendererDurationLock = new Object();
    public long rendererDuration;
    public final Object rendererStartLock = new Object();
    public long rendererStartTime;
    public final Object loadStartLock = new Object();
    public long loadStartTime;
    public long getRendererStartTime() {
        synchronized (rendererStartLock) {
            return rendererStartTime;
        }
    }
    public long getLoadStartTime() {
        synchronized (loadStartLock) {
            return loadStartTime;
        }
    }
}
