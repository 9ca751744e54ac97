package unnamed;

import java.util.Locale;

public final class PlaybackParameters {

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float pitch;
    public final float speed;
    public final int speedMilli;

    static {
        String platformSummary = BuildInfo.SUMMARY;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    /**
     * Creates a new instance with the given playback and pitch parameters.
     *
     * @param speed The factor by which playback will be sped up.
     * @param pitch The factor by which the audio pitch will be scaled.
     */
    public PlaybackParameters(float speed, float pitch) {
        // Zero, negative and NaN values all fail, since NaN > 0 is false.
        Preconditions2.checkArgument(speed > 0);
        Preconditions2.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        // Rounded to thousandths as an int: speed 1.5 gives 1500, and 0.0004 gives 0.
        speedMilli = Math.round(speed * 1000);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackParameters.class == obj.getClass()) {
            PlaybackParameters other = (PlaybackParameters) obj;
            // Exact float comparison that ignores speedMilli, so 1.0001 and 1.0 differ despite
            // both giving 1000.
            if (speed == other.speed) {
                return pitch == other.pitch;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Raw bits agree with == because the constructor rules out NaN and negative zero.
        return ((527 + Float.floatToRawIntBits(speed)) * 31) + Float.floatToRawIntBits(pitch);
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[2];
        objArr[0] = speed;
        objArr[1] = pitch;
        String platformSummary = BuildInfo.SUMMARY;
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", objArr);
    }
}
