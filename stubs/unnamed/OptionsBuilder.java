// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class OptionsBuilder {
    public boolean enabled;
    public int size;
    public boolean allowMultiple;
    public int placement;
    public boolean debug;
    public int level;
    public BooleanFlagsBuilder flags;
}
