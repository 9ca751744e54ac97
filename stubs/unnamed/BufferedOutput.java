// Stand-in for a piece of OkHttp/Okio.
package unnamed;

import java.nio.ByteBuffer;

public interface BufferedOutput {
    void write(long byteCount, SinkBuffer source);

    void close();

    void flush();

    boolean isOpen();

    BufferedOutput writeString(String string);

    BufferedOutput write(byte[] bytes);

    BufferedOutput writeByte(int b);

    BufferedOutput writeInt(int i);

    BufferedOutput writeLong(long v);

    int write(ByteBuffer source);
}
