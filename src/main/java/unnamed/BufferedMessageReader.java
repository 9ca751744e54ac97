/*
 * Binds a reader and context, then reads a leading int, seeks the buffer to offset plus a relative
 * int, and reads the trailing int there.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferedMessageReader extends BaseMessageReader implements MessageReaderContract {
    @Override
    public final void readFromBuffer(ByteReader byteReader, ByteBuffer byteBuffer, long offset, ReaderContext readerContext) {
        byteReader.readInt();
        byteBuffer.remaining();
        byteBuffer.remaining();
        reader = byteReader;
        leadingValue = byteReader.readInt();
        // Example: offset 100 plus a read value of 20 gives position 120.
        int position = (int) (offset + ((long) byteReader.readInt()));
        ((Buffer) byteReader.buffer).position(position);
        trailingValue = byteReader.readInt();
        context = readerContext;
    }
}
