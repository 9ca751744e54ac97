// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteOrder;

public class ByteReader {
    public Object data;

    public Object limit;

    public void skip(int iValue) {
    }

    public void readUtf8Long() {
    }

    public void setPosition(int iValue) {
    }

    public Object position;

    public Object bytesLeft() {
        return null;
    }

    public void readBytes(byte[] byteArray, int iValue, int iValue2) {
    }

    public void appendBytes(byte[] byteArray, int iValue) {
    }

    public void readInt() {
    }

    public Object buffer;

    public int iValue;

    public ByteReader(int iValue) {
        this.iValue = iValue;
    }

    public Object readChar(int iValue, ByteOrder byteOrder) {
        return null;
    }

    public void setLength(int iValue) {
    }

    public ByteReader() {
    }
}
