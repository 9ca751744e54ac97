// Stand-in for a piece of a bundled library.
package unnamed;

public class ByteData {
    public Object size() {
        return null;
    }
}
