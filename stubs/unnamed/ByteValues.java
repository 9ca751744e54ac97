// Stand-in for a piece of a bundled library.
package unnamed;

public class ByteValues {
    public static ByteValue EMPTY;
}
