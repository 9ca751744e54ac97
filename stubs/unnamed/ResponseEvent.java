// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ResponseEvent {
    /** The response body; content is what the server sent. */
    public static final class Body {
        public Object content;
    }

    public Body body;
}
