// Stand-in for ExoPlayer's network type observer: the network type it last saw.
package unnamed;

public class NetworkMonitor extends ExecutorHolder {
    /** The last network type reported, 0 while unknown. */
    public int networkType;

    public void report(int networkType) {
        this.networkType = networkType;
    }
}
