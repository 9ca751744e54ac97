// Stand-in for a piece of ExoPlayer.
package unnamed;

public class BufferInfoConverter {
    public static Object toPacketInfo(BufferInfo bufferInfo) {
        return null;
    }
}
