// Stands in for media3's Util, under another of its names: the helpers the bundled player code calls.
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Locale;

public final class AudioUtils {
    public static final String TAG = "Util";
    public static final String DEVICE_INFO = android.os.Build.DEVICE + ", " + android.os.Build.MODEL;
    public static final byte[] PADDING = new byte[0];

    public static long scaleValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return scaleLargeValue(value, multiplier, divisor, mode);
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        // A zero divisor gives 0 here; media3 throws ArithmeticException.
        if (divisor == 0) return 0L;
        return new BigDecimal(value).multiply(new BigDecimal(multiplier))
                .divide(new BigDecimal(divisor), mode).longValue();
    }

    public static long framesToDurationUs(int sampleRate, long frames) {
        return scaleLargeValue(frames, 1000000L, sampleRate, RoundingMode.DOWN);
    }

    public static long durationUsToFrames(int sampleRate, long durationUs) {
        return scaleLargeValue(durationUs, sampleRate, 1000000L, RoundingMode.DOWN);
    }

    public static int usToFrames(int sampleRate, long durationUs) {
        return (int) durationUsToFrames(sampleRate, durationUs);
    }

    public static long usToMs(long timeUs) {
        // Only this value is kept as is; media3 also keeps Long.MIN_VALUE.
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000L;
    }

    public static long toMicros(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000L;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return binarySearchFloor(array, value, inclusive, false);
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        // Among equal entries, whichever match Arrays.binarySearch hits is used; media3 starts
        // from the first of them.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else if (!inclusive) {
            index--;
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    public static int binarySearchFloor(int[] array, long value, boolean inclusive, boolean stayInBounds) {
        long[] values = new long[array.length];
        for (int i = 0; i < array.length; i++) values[i] = array[i];
        return binarySearchFloor(values, value, inclusive, stayInBounds);
    }

    public static String normalizeLanguageTag(String language) {
        return language == null ? null : language.replace('_', '-').toLowerCase(Locale.US);
    }

    public static boolean isEncodingSupported(int encoding) {
        return encoding == 2 || encoding == 3 || encoding == 4 || encoding == 21 || encoding == 22;
    }

    public static boolean isEncodingSupported(boolean supported) {
        return supported;
    }

    public static String intKey(int key) {
        return Integer.toString(key, 36);
    }

    public static String keyFor(int key) {
        return intKey(key);
    }

    public static void checkValue(int value) {
    }
}
