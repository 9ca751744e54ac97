// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class OptionsBuilder {
    public Object enabled;
    public Object size;
    public boolean allowMultiple;
    public Object placement;
    public Object debug;
    public Object level;
    public BooleanFlagsBuilder flags;
}
