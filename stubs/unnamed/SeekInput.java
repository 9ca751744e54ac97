// Stand-in for a piece of Google Mobile Ads.
package unnamed;

// An extractor input over bytes in memory: a read position and a peek position ahead of it.
public class SeekInput {
    public final byte[] data;
    public long position;
    public long peekPosition;

    public SeekInput(byte[] data) {
        this.data = data;
    }
    public long getPeekPosition() {
        return peekPosition;
    }
    public long getLength() {
        return data.length;
    }
    public void readFully(byte[] target, int offset, int length) {
        System.arraycopy(data, (int) position, target, offset, length);
        skip(length);
    }
    public int readUpTo(byte[] target, int offset, int length) {
        int count = (int) Math.min(length, data.length - position);
        if (count <= 0) {
            return -1;
        }
        readFully(target, offset, count);
        return count;
    }
    public void resetPeek() {
        peekPosition = position;
    }
    public long getPosition() {
        return position;
    }
    public void skip(int length) {
        position += length;
        peekPosition = position;
    }
    public void resetPeekPosition() {
        resetPeek();
    }
}
