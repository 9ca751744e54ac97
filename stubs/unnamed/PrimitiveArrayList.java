// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class PrimitiveArrayList implements PrimitiveList {
    public static PrimitiveArrayList EMPTY;
    public int count;
    public PrimitiveList mutableCopy(int capacity) {
        return null;
    }
}
