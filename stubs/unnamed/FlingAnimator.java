// Stand-in for AndroidX Core AutoScrollHelper.ClampedScroller.
package unnamed;

/** The speed curve of an auto scroll: ramps up from the start and down after the end. */
public class FlingAnimator {
    public long startTime;
    public long endTime = -1L;
    public long lastFrameTime;
    public float progress;
    public int durationMs = 500;
    public int rampUpMs = 500;
    public float speedScale = 1f;

    /** Progress of the ramp at the time, 0 to 1. */
    public float interpolate(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (endTime < 0L || now < endTime) {
            return Math.max(0f, Math.min(1f, (now - startTime) / (float) rampUpMs)) * 0.5f;
        }
        float endValue = progress;
        return (1f - endValue) + endValue * Math.max(0f, Math.min(1f, (now - endTime) / (float) durationMs));
    }
}
