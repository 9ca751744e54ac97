// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class VersionInfoFactory implements Provider3 {
    public Object contextFactory;
    public Object appInfoSource;
}
