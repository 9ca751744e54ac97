// Stand-in for a piece of ExoPlayer: a byte array read bit by bit.
package unnamed;

public class ParsableBitArray {
    public byte[] data;
    public int limit;
    public int bitPosition;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }
    public void setPosition(int intValue) {
        bitPosition = intValue;
    }
    // Reads the next bits, most significant first.
    public int readBits(int intValue) {
        int value = 0;
        for (int i = 0; i < intValue; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition / 8] >> (7 - bitPosition % 8)) & 1);
        }
        return value;
    }
}
