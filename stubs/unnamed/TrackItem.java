// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackItem {
    public static Object CREATOR;
    public Object b;
}
