// Stand-in for a piece of a bundled library.
package unnamed;

import java.nio.ByteBuffer;

public class BaseMessageReader {
    public void readFromBuffer(ByteReader byteReader, ByteBuffer byteBuffer, long offset, ReaderContext readerContext) {
    }

    public Object reader;

    public Object leadingValue;

    public Object trailingValue;

    public Object context;
}
