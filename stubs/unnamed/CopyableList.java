// Stand-in for a piece of protobuf's runtime: a list that copies itself with a larger capacity.
package unnamed;

public interface CopyableList {
    CopyableList mutableCopyWithCapacity(int capacity);
}
