// Stand-in for a renamed bundled consumer of events.
package unnamed;

public interface EventConsumer {
    void accept(Object event);
}
