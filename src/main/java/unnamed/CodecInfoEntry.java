/*
 * Pairs a MediaCodecInfo and a media item in a ChannelHandler built with 14, and keeps a separate
 * callback.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfoEntry extends ChannelHandler {
    public final zi5 callback;

    public CodecInfoEntry(MediaCodecInfo mediaCodecInfo, sw1 mediaItem, zi5 settings) {
        super(14, mediaCodecInfo, mediaItem);
        this.callback = settings;
    }
}
