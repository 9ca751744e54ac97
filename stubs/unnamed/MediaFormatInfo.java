// Stand-in for a piece of ExoPlayer: the STREAMINFO of a FLAC stream.
package unnamed;

import java.nio.ByteBuffer;

public class MediaFormatInfo {
    public int minBlockSize;
    public int maxBlockSize;
    public int minFrameSize;
    public int maxFrameSize;
    public int sampleRate;
    public int channels;
    public int bitsPerSample;
    public long totalSamples;
    public SeekPointTable seekPointTable;
    public Object metadata;

    // Reads the 34-byte STREAMINFO block that starts at the offset.
    public MediaFormatInfo(byte[] bytes, int offset, int unused) {
        ByteBuffer b = ByteBuffer.wrap(bytes, offset, 18);
        minBlockSize = b.getShort() & 0xFFFF;
        maxBlockSize = b.getShort() & 0xFFFF;
        minFrameSize = (b.getShort() & 0xFFFF) << 8 | (b.get() & 0xFF);
        maxFrameSize = (b.getShort() & 0xFFFF) << 8 | (b.get() & 0xFF);
        long v = b.getLong();
        sampleRate = (int) (v >>> 44);
        channels = (int) (v >>> 41 & 7) + 1;
        bitsPerSample = (int) (v >>> 36 & 31) + 1;
        totalSamples = v & 0xFFFFFFFFFL;
    }

    public MediaFormatInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekPointTable seekPointTable, MetadataList metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekPointTable = seekPointTable;
        this.metadata = metadata;
    }

    /**
     * ExoPlayer's version also sets the maximum input size, the PCM encoding, the metadata and the
     * header as initialization data, but this one fills only the sample type, rate and channels
     * and ignores both arguments.
     */
    public TrackFormat getFormat(byte[] header, Object metadata) {
        RequestOptionsBuilder builder = new RequestOptionsBuilder();
        builder.sampleMimeType = "audio/flac";
        builder.sampleRate = sampleRate;
        builder.channelCount = channels;
        return new TrackFormat(builder);
    }
}
