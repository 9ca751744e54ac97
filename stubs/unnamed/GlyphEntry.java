// Stand-in for a piece of a bundled library.
package unnamed;

public class GlyphEntry extends FlatTable {
}
