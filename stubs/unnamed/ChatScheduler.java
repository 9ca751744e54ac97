// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ChatScheduler {
    public ChatScheduler(Object... args) {
    }

    public Object dispatcher;
}
