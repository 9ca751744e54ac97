// Stand-in for Okio's Sink, under its renamed name.
package unnamed;

import java.io.IOException;

public interface DataSink {
    void write(long byteCount, SinkBuffer source) throws IOException;

    void close() throws IOException;
}
