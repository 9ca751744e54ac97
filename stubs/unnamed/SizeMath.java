// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SizeMath {
    public static int addDelimitedSize(int length, int length2, int tagSize, int total) {
        return 0;
    }
}
