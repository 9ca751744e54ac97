// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteBuffer;

public interface AudioStage {
    AudioFormatInfo configure(AudioFormatInfo inputFormat) throws UnsupportedFormatException;

    void queueInput(ByteBuffer buffer);

    void queueEndOfStream();

    void flush(PositionInfo position);

    boolean isEnded();

    void reset();

    boolean isActive();

    long getDurationAfterProcessing(long positionUs);

    ByteBuffer getOutput();

    PcmFormat configure(PcmFormat format) throws UnhandledFormatException;
}
