// Stand-in for a piece of ExoPlayer.
package unnamed;

public class BitmapDownsampler {
    public Object parsers;

    public Object arrayPool;

    public static DecodedResource NO_CALLBACKS;

    public DecodedResource decode(ByteBufferImageReader byteBufferImageReader, int intValue, int intValue2, DecodeOptions decodeOptions, Object value) {
        return null;
    }
}
