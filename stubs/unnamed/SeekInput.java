// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class SeekInput {
    public boolean getPeekPosition() {
        return false;
    }
    public Object getLength() {
        return null;
    }
    public void readFully(Object object0, int intValue, int intValue2) {
    }
    public int readUpTo(Object object0, int intValue, int intValue2) {
        return 0;
    }
    public void resetPeek() {
    }
    public long getPosition() {
        return 0;
    }
    public void skip(int intValue) {
    }
    public void resetPeekPosition() {
    }
}
