// Stand-in for AndroidX RecyclerView OrientationHelper; other users take it as a plain pair of ints.
package unnamed;

public class OrientationHelper {
    public final int first;
    public final int second;

    public OrientationHelper(int first, int second) {
        this.first = first;
        this.second = second;
    }

    // The edges of the laid-out area; a helper that knows its layout overrides them.
    public int getEnd() {
        return 0;
    }

    public int getEndAfterPadding() {
        return 0;
    }

    public int getEndPadding() {
        return 0;
    }

    public int getStart() {
        return 0;
    }

    public int getStartAfterPadding() {
        return 0;
    }
}
