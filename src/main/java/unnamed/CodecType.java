/*
 * Associates each of four codec names with a fixed byte code held in value.
 */
package unnamed;

public enum CodecType {
    AAC((byte) 15),
    AVC((byte) 27),
    HEVC((byte) 36),
    OPUS((byte) 6);

    public final byte value;

    CodecType(byte value) {
        this.value = value;
    }
}
