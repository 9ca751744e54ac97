// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class KeyTypeDefinition {
    public Object primaryEntries;
    public Object secondaryEntries;
}
