// Stand-in for a Play services repository with its loader and its future tracker, under a renamed name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class Repository {
    public Loader loader;
    public Tracker tracker;

    /** Starts a load and hands back its future. */
    public interface Loader {
        FutureDelegate load(Request request);
    }

    /** Watches a future under a numeric code. */
    public interface Tracker {
        void track(int code, ListenableFuture future);
    }
}
