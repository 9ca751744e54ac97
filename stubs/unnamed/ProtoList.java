// Stand-in for a piece of protobuf's runtime: the list of a repeated field.
package unnamed;

public interface ProtoList {
    int size();

    boolean add(Object element);

    ResizableList mutableCopyWithCapacity(int capacity);

    default ProtoList mutableCopy(int capacity) {
        return null;
    }
}
