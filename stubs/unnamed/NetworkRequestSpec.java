// Stand-in for AndroidX WorkManager's NetworkRequestCompat.
package unnamed;

public class NetworkRequestSpec {
    public final int[] capabilities;
    public final int[] transports;

    public NetworkRequestSpec(int[] capabilities, int[] transports) {
        this.capabilities = capabilities;
        this.transports = transports;
    }
}
