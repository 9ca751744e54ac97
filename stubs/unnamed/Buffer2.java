// Stand-in for a piece of ExoPlayer.
package unnamed;

public class Buffer2 extends DecoderInputBuffer {
    public int intValue;

    public Buffer2(int intValue) {
        this.intValue = intValue;
    }


    public void ensureCapacity(int intValue) {
        if (data == null || data.capacity() < intValue) {
            data = java.nio.ByteBuffer.allocate(intValue);
        }
    }
}
