// Stand-in for a piece of Guava.
package unnamed;

public class ReloadTask {
    /** Loads the value again. */
    public interface Loader {
        com.google.common.util.concurrent.ListenableFuture load();
    }

    public Loader loader;
}
