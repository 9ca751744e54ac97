// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ServiceLogger {
    public Object serviceLog;
    public Object remoteLog;
}
