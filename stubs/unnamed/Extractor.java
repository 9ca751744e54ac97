// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.io.IOException;

public interface Extractor {
    boolean sniff(InputStreamReader2 inputReader) throws IOException;

    void seek(long j, long j2);

    void release();

    void init(ResourceFactory baseExtractor);

    int read(InputStreamReader2 inputReader, DurationReader durationReader) throws IOException;

    int read(ExtractorInput input, PositionHolder seekPositionHolder) throws FormatException2;

    void init(EventTarget output);

    boolean sniff(ExtractorInput input);
}
