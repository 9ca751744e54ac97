// Stand-in for a piece of ExoPlayer: a byte array read from a position up to a limit.
package unnamed;

public class ParsableByteArray {
    public int intValue;
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(int intValue) {
        this.intValue = intValue;
        this.data = new byte[intValue];
        this.limit = intValue;
    }
    public void setPosition(int intValue) {
        position = intValue;
    }
    public void setLimit(int intValue) {
        limit = intValue;
    }
    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }
    public void skipBytes(int intValue) {
        position += intValue;
    }
    // Four bytes of seven bits each, as ID3 sizes are stored.
    public int readSynchsafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }
    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }
    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
