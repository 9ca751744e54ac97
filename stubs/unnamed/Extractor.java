// Stand-in for ExoPlayer's Extractor. Its implementers name the input, output and position types in two ways; each implements one set of the steps below, and the other set fails.
package unnamed;

import java.io.IOException;

public interface Extractor {
    default boolean sniff(InputStreamReader2 inputReader) throws IOException {
        return sniff((ExtractorInput) inputReader);
    }

    void seek(long j, long j2);

    void release();

    default void init(ResourceFactory baseExtractor) {
        throw new UnsupportedOperationException();
    }

    default int read(InputStreamReader2 inputReader, DurationReader durationReader) throws IOException {
        throw new UnsupportedOperationException();
    }

    default int read(ExtractorInput input, PositionHolder seekPositionHolder) throws FormatException2 {
        throw new UnsupportedOperationException();
    }

    default void init(EventTarget output) {
        throw new UnsupportedOperationException();
    }

    default boolean sniff(ExtractorInput input) {
        throw new UnsupportedOperationException();
    }
}
