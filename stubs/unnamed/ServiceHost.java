// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ServiceHost {
    public ServiceLogger logger;
    public static void checkInitialized(ServiceLogger serviceLogger) {
    }
}
