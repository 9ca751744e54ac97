// Stands in for a renamed media3 piece (a speed source and a default converter).
package unnamed;

public class ByteConverter {
    public ByteConverter(Object... args) {
    }

    public static final ByteConverter DEFAULT = new ByteConverter();

    public static Object t(Object... args) {
        return null;
    }

    public float getSpeed(long positionUs) {
        return 1.0f;
    }

    // The speed never changes here, so there is no next change (-9223372036854775807L is unset).
    public long getNextSpeedChangeTimeUs(long timeUs) {
        return -9223372036854775807L;
    }
}
