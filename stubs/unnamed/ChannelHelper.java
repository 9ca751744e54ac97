// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ChannelHelper {
    public ChannelHelper(Object... args) {
    }

    public Object channel;
}
