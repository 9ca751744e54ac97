// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class SameThreadExecutor implements java.util.concurrent.Executor {
    public void execute(Runnable runnable) {
    }
    public static SameThreadExecutor INSTANCE;
}
