// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.io.IOException;

public interface AudioWriter {
    void initTrackOutput(int id, long totalDurationUs);

    void initOutput(int id, long totalDurationUs);

    void reset(long timeUs);

    void restart(long timeUs);

    boolean consumeInput(InputReader bitstreamReader, long seekSizeClamp);

    boolean consumeData(InputStreamReader2 restPositionReader, long seekSizeClamp) throws IOException;
}
