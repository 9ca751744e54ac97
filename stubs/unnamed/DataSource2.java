// Stand-in for ExoPlayer's DataSource as its cache reader uses it, under a renamed name.
package unnamed;

import java.io.IOException;

public class DataSource2 {
    /** The cache that the source reads through, if any. */
    public ContentCache cache;

    /** Opens the range of the spec; the length that can be read, or -1 when unknown. */
    public long open(DataSpec spec) throws IOException {
        throw new IOException("No data source for " + spec.uri);
    }

    /** Reads into the buffer; -1 at the end of the data. */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return -1;
    }

    public void close() {
    }
}
