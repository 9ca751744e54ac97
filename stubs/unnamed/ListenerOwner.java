// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ListenerOwner {
    public Listener listener;

    /** The owner's listener, told of two events. */
    public interface Listener {
        void zzb();

        void zzc();
    }
}
