// Stand-in for a piece of gRPC.
package unnamed;

public class GifDrawable {
    /** The drawable's shared state; loader holds the decoded GIF. */
    public static final class State {
        public Object loader;
    }

    public State state;
}
