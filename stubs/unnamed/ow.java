// Stand-in for a piece of ZXing: a row of bits (BitArray); b is its size.
package unnamed;

public class ow {
    public int b;
    public int[] bits = new int[0];

    // The first set bit at or after from, or the size when there is none.
    public int e(int intValue) {
        for (int i = intValue; i < b; i++) {
            if (d(i)) {
                return i;
            }
        }
        return b;
    }
    public boolean d(int intValue) {
        return (bits[intValue / 32] & (1 << (intValue & 31))) != 0;
    }
    // Whether no bit from start up to end is set.
    public boolean h(int intValue, int intValue1) {
        for (int i = intValue; i < intValue1; i++) {
            if (d(i)) {
                return false;
            }
        }
        return true;
    }
}
