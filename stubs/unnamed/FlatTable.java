// Stand-in for a piece of a bundled library.
package unnamed;

public class FlatTable {
    public Object fieldOffset(int intValue) {
        return null;
    }

    public Object buffer;

    public Object position;
}
