// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AudioUtils {
    public AudioUtils(Object... args) {
    }

    public static Object DEVICE_INFO;

    public static Object PADDING;

    public static Object TAG;

    public static Object binarySearchFloor(Object... args) {
        return null;
    }

    public static Object checkValue(Object... args) {
        return null;
    }

    public static Object clamp(Object... args) {
        return null;
    }

    public static Object durationUsToFrames(Object... args) {
        return null;
    }

    public static Object framesToDurationUs(Object... args) {
        return null;
    }

    public static Object intKey(Object... args) {
        return null;
    }

    public static Object isEncodingSupported(Object... args) {
        return null;
    }

    public static Object keyFor(Object... args) {
        return null;
    }

    public static Object normalizeLanguageTag(Object... args) {
        return null;
    }

    public static Object scaleLargeValue(Object... args) {
        return null;
    }

    public static Object scaleValue(Object... args) {
        return null;
    }

    public static Object toMicros(Object... args) {
        return null;
    }

    public static Object usToFrames(Object... args) {
        return null;
    }

    public static Object usToMs(Object... args) {
        return null;
    }
}
