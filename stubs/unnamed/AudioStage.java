// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteBuffer;

public interface AudioStage {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(java.nio.ByteOrder.nativeOrder());

    /**
     * Null here; ExoPlayer returns the output format.
     */
    default AudioFormatInfo configure(AudioFormatInfo inputFormat) throws UnsupportedFormatException {
        return null;
    }

    default void queueInput(ByteBuffer buffer) {
    }

    default void queueEndOfStream() {
    }

    default void flush(PositionInfo position) {
    }

    default boolean isEnded() {
        return false;
    }

    default void reset() {
    }

    default boolean isActive() {
        return false;
    }

    default long getDurationAfterProcessing(long positionUs) {
        return 0;
    }

    /**
     * Null, where ExoPlayer gives an empty buffer.
     */
    default ByteBuffer getOutput() {
        return null;
    }

    default PcmFormat configure(PcmFormat format) throws UnhandledFormatException {
        return null;
    }
}
