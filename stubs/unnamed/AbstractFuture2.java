// Stand-in for a piece of Guava's AbstractFuture: the fields its atomic helpers swap.
package unnamed;

public class AbstractFuture2 {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
