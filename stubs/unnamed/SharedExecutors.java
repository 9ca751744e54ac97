// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class SharedExecutors {
    public static java.util.concurrent.Executor WORKER;
    public static java.util.concurrent.Executor CALLBACK;
}
