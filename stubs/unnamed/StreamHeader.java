// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StreamHeader {
    public int length;
    public Object scale;
    public Object rate;
    public int getTrackType() {
        return 0;
    }
}
