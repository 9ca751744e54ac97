// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StreamHeader {
    public int length;
    public long scale;
    public long rate;
    public int getTrackType() {
        return 0;
    }
}
