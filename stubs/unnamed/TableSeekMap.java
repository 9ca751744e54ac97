// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TableSeekMap extends PositionIndex {
    public int value;
    public long l;
    public MediaFormatInfo info;
    public TableSeekMap(MediaFormatInfo info, long l, int value) {
        this.info = info;
        this.l = l;
        this.value = value;
    }
}
