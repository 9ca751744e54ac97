// Stand-in for ExoPlayer's Util, under its renamed name: clamping helpers.
package unnamed;

public final class sg5 {
    /** The value clamped into min..max. */
    public static float i(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The value clamped into min..max. */
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
