// Stand-in for a piece of ExoPlayer.
package unnamed;

public class BufferInfoConverter {
    public static PacketInfo toPacketInfo(BufferInfo bufferInfo) {
        return null;
    }
}
