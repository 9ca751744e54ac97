// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class SharedExecutors {
    public static Object WORKER;
    public static Object CALLBACK;
}
