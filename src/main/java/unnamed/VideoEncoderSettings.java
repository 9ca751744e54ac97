/*
 * Immutable set of eleven video encoder parameters with value semantics. equals compares every
 * field, hashCode mixes the same fields in the same order, and toString lists them all. DEFAULT is
 * the shared starting value.
 */
package unnamed;

public final class VideoEncoderSettings {
    /**
     * Arguments follow the constructor's order, not the field order. Bitrate, profile, level,
     * operatingRate, priority, repeatPreviousFrameIntervalUs, maxBFrames and both layer counts are
     * -1, bitrateMode is 1 and iFrameIntervalSeconds is 1.0f.
     */
    public static final VideoEncoderSettings DEFAULT = new VideoEncoderSettings(-1, 1, -1, -1, 1.0f, -1, -1, -1, -1, -1, -1);
    public final int bitrate;
    public final int bitrateMode;
    public final int maxBFrames;
    public final int numBidirectionalTemporalLayers;
    public final int numNonBidirectionalTemporalLayers;
    public final int operatingRate;
    public final int priority;
    public final int profile;
    public final int level;
    public final long repeatPreviousFrameIntervalUs;
    public final float iFrameIntervalSeconds;

    /**
     * Parameter order differs from the field declaration order: profile and level come third and
     * fourth and iFrameIntervalSeconds fifth, so positional calls must follow this list and not
     * the fields.
     */
    public VideoEncoderSettings(
            int bitrate,
            int bitrateMode,
            int profile,
            int level,
            float iFrameIntervalSeconds,
            int operatingRate,
            int priority,
            long repeatPreviousFrameIntervalUs,
            int maxBFrames,
            int numNonBidirectionalTemporalLayers,
            int numBidirectionalTemporalLayers) {
        this.bitrate = bitrate;
        this.bitrateMode = bitrateMode;
        this.profile = profile;
        this.level = level;
        this.iFrameIntervalSeconds = iFrameIntervalSeconds;
        this.operatingRate = operatingRate;
        this.priority = priority;
        this.repeatPreviousFrameIntervalUs = repeatPreviousFrameIntervalUs;
        this.maxBFrames = maxBFrames;
        this.numNonBidirectionalTemporalLayers = numNonBidirectionalTemporalLayers;
        this.numBidirectionalTemporalLayers = numBidirectionalTemporalLayers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoEncoderSettings)) {
            return false;
        }

        VideoEncoderSettings other = (VideoEncoderSettings) obj;
        // Compares all eleven fields, the float with == directly rather than by its bit pattern.
        return bitrate == other.bitrate &&
                bitrateMode == other.bitrateMode &&
                profile == other.profile &&
                level == other.level &&
                iFrameIntervalSeconds == other.iFrameIntervalSeconds &&
                operatingRate == other.operatingRate &&
                priority == other.priority &&
                repeatPreviousFrameIntervalUs == other.repeatPreviousFrameIntervalUs &&
                maxBFrames == other.maxBFrames &&
                numNonBidirectionalTemporalLayers == other.numNonBidirectionalTemporalLayers &&
                numBidirectionalTemporalLayers == other.numBidirectionalTemporalLayers;
    }

    @Override
    public int hashCode() {
        // Starts at 7 and folds in each field as result = 31 * result + field, letting int
        // overflow wrap; the float enters through its floatToIntBits pattern.
        int result = 7;
        result = 31 * result + bitrate;
        result = 31 * result + bitrateMode;
        result = 31 * result + profile;
        result = 31 * result + level;
        result = 31 * result + Float.floatToIntBits(iFrameIntervalSeconds);
        result = 31 * result + operatingRate;
        result = 31 * result + priority;
        // Folds the long into an int by XORing its high half into its low half. Example: -1L gives
        // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, whose low 32 bits are 0,
        // so DEFAULT adds 0 at this step.
        result = 31 * result + (int) (repeatPreviousFrameIntervalUs ^ (repeatPreviousFrameIntervalUs >>> 32));
        result = 31 * result + maxBFrames;
        result = 31 * result + numNonBidirectionalTemporalLayers;
        result = 31 * result + numBidirectionalTemporalLayers;
        return result;
    }

    @Override
    public String toString() {
        // Fields are printed in constructor order, which differs from their declaration order.
        return "VideoEncoderSettings{" +
                "bitrate=" + bitrate +
                ", bitrateMode=" + bitrateMode +
                ", profile=" + profile +
                ", level=" + level +
                ", iFrameIntervalSeconds=" + iFrameIntervalSeconds +
                ", operatingRate=" + operatingRate +
                ", priority=" + priority +
                ", repeatPreviousFrameIntervalUs=" + repeatPreviousFrameIntervalUs +
                ", maxBFrames=" + maxBFrames +
                ", numNonBidirectionalTemporalLayers=" + numNonBidirectionalTemporalLayers +
                ", numBidirectionalTemporalLayers=" + numBidirectionalTemporalLayers +
                '}';
    }
}
