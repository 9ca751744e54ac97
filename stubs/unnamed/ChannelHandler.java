// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ChannelHandler {
    public ChannelHandler(Object... args) {
    }

    public static Object dispatch(Object... args) {
        return null;
    }

    public Object holder;
}
