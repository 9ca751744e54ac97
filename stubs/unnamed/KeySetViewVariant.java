// Stand-in for a piece of Guava.
package unnamed;

public class KeySetViewVariant {
    public MapBackedMultimap multimap;
}
