// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ProbeClass extends ProbeTarget {
}
