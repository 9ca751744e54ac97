// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class NetworkInfoValue extends NetworkInfo2 {
    public NetworkType networkType;
    public MobileSubtype mobileSubtype;
}
