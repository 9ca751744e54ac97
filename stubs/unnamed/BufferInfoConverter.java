// Stand-in for a piece of ExoPlayer.
package unnamed;

import android.media.MediaCodec;

public class BufferInfoConverter {
    public static PacketInfo toPacketInfo(MediaCodec.BufferInfo bufferInfo) {
        return null;
    }
}
