// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TransformFutureBase {
    public static int initMarker;
}
