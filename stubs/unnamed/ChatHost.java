// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ChatHost {
    public ChatHost(Object... args) {
    }

    public Object host;
}
