// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValueMultimap extends ValueMultimapVariant {
    public int totalSize;
}
