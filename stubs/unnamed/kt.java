// Stand-in for ExoPlayer's BaseAudioProcessor, under its renamed name.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class kt {
    // The format of the input.
    public bm b = bm.e;
    // The buffer handed out for output, reused while it is large enough.
    public ByteBuffer buffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public abstract bm a(bm audioFormat) throws Exception;
    public abstract void g(ByteBuffer byteBuffer);

    /** An empty output buffer of at least size bytes, in native order. */
    public ByteBuffer l(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        return buffer;
    }
}
