// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AudioRouteHandler {
    public AudioRouteHandler(Object... args) {
    }

    public Object listener;

    public Object mainHandler;

    public Object sinkRef;
}
