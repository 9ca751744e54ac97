// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ServiceLogger {
    public EventLogger.Channel serviceLog = new EventLogger.Channel(android.util.Log.VERBOSE);
    public EventLogger.Channel remoteLog = new EventLogger.Channel(android.util.Log.VERBOSE);
}
