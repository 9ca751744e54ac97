/*
 * An immutable value made of a float speed and two int fields, with value equality and a matching
 * hash. DEFAULT has speed 1.0 and both ints 0.
 */
package unnamed;

public final class PlaybackSpeed {
    public static final PlaybackSpeed DEFAULT = new PlaybackSpeed(1.0f, 0, 0);

    static {
        String text = TimeMath.TEXT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
    }

    public final float speed;
    public final int pitch;
    public final int offset;

    /**
     * Arguments come in the order speed, pitch, offset, as DEFAULT uses them.
     */
    public PlaybackSpeed(float speed, int pitch, int offset) {
        this.pitch = pitch;
        this.offset = offset;
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSpeed)) {
            return false;
        }
        PlaybackSpeed playbackSpeed = (PlaybackSpeed) obj;
        // All three fields must match. Speed is compared with float !=, not by its bits.
        if (this.pitch != playbackSpeed.pitch || this.offset != playbackSpeed.offset || this.speed != playbackSpeed.speed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For DEFAULT: (0 + 217) * 31 = 6727, plus offset 0, times 31 = 208537, plus the raw bits
        // of 1.0f.
        int hash = ((this.pitch + 217) * 31 + this.offset) * 31;
        return Float.floatToRawIntBits(this.speed) + hash;
    }
}
