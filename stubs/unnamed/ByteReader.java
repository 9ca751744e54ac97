// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteOrder;

public class ByteReader {
    public byte[] data;

    public int limit;

    public void skip(int intValue) {
    }

    public void readUtf8Long() {
    }

    public void setPosition(int intValue) {
    }

    public int position;

    public Object bytesLeft() {
        return null;
    }

    public void readBytes(byte[] byteArray, int intValue, int intValue2) {
    }

    public void appendBytes(byte[] byteArray, int intValue) {
    }

    public void readInt() {
    }

    public Object buffer;

    public int intValue;

    public ByteReader(int intValue) {
        this.intValue = intValue;
    }

    public char readChar(int intValue, ByteOrder byteOrder) {
        return 0;
    }

    public void setLength(int intValue) {
    }

    public ByteReader() {
    }
}
