// Stand-in for a piece of a bundled library.
package unnamed;

public class GlyphEntry extends FlatTable {
    public Object buffer;

    public Object position;

    public Object vtableStart;

    public Object vtableSize;
}
