// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TimeMath {
    public static String TEXT;
    public static String DEVICE_INFO;
    public static String LABEL;
    /**
     * Always 0 here, where the library binary-searches for the floor index.
     */
    public static int binarySearchFloor(long[] al, long l, boolean enabled) {
        return 0;
    }
    /**
     * Likewise always 0.
     */
    public static int binarySearchFloor(int[] keyFrameIndices, int frameIndex, boolean enabled, boolean enabled2) {
        return 0;
    }
    public static long toMs(long longValue) {
        return 0;
    }
    public static long scaleValue(long framesWritten, long longValue, int value, RoundingMode roundingMode) {
        return 0;
    }
    /** timestamp × multiplier / divisor, rounded as asked. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(timestamp).multiply(BigDecimal.valueOf(multiplier)).divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }
}
