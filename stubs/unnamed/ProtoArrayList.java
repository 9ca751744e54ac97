// Stand-in for a piece of protobuf's runtime: the array-backed list of a repeated field.
package unnamed;

public class ProtoArrayList implements ProtoList {
    public static ProtoArrayList EMPTY_LIST;
    public static ProtoArrayList EMPTY;
    public int count;
    public boolean mutable;
    public boolean isMutable;

    public int size() {
        return 0;
    }

    public boolean add(Object element) {
        return false;
    }

    public Object get(int index) {
        return null;
    }

    public ResizableList mutableCopyWithCapacity(int capacity) {
        return null;
    }

    public ProtoList copyWithCapacity(int capacity) {
        return null;
    }
}
