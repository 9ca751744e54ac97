/*
 * Manages list fields inside message objects, reached by raw memory offset instead of through
 * accessors. It can freeze a list in place, merge one message's list into another's, or make sure
 * a field holds a writable list. Each method reads the list at `offset` through
 * `UnsafeAccess.memory`, and the two that may replace the list store the new one back at the same
 * offset.
 */
package unnamed;

import java.util.List;

public final class FullListFieldSchema extends ListFieldAccess {

  @Override
  public final void makeImmutableListAt(Object msg, long offset) {
    BaseGrowableList immutableList = (BaseGrowableList) UnsafeAccess.memory.getObject(msg, offset);
    // Freezing only clears the flag; the list object stays in the field.
    if (immutableList.mutable) {
      immutableList.mutable = false;
    }
  }

  @Override
  public final void mergeListsAt(Object msg, long offset, Object otherMsg) {
    MemoryAccessor accessor = UnsafeAccess.memory;
    GrowableList mine = (GrowableList) accessor.getObject(msg, offset);
    List other = (GrowableList) accessor.getObject(otherMsg, offset);

    final int size1 = mine.size();
    final int size2 = other.size();
    // If either side is empty nothing is copied. When `mine` is empty, the other message's list
    // object itself is stored, so both messages then share one list.
    if (size1 > 0 && size2 > 0) {
      if (!((BaseGrowableList) mine).mutable) {
        // A frozen list is replaced by a copy sized for both lists before appending.
        mine = mine.withCapacity(size1 + size2);
      }
      mine.addAll(other);
    }
    List merged = size1 > 0 ? mine : other;
    UnsafeAccess.putObject(msg, offset, merged);
  }

  @Override
  public final List mutableListAt(Object msg, long offset) {
    GrowableList list = (GrowableList) UnsafeAccess.memory.getObject(msg, offset);
    if (!((BaseGrowableList) list).mutable) {
      int size = list.size();
      // An empty list starts at capacity 10 and others double, so 3 elements get a copy with room
      // for 6.
      int newSize = size == 0 ? 10 : size * 2;
      list = list.withCapacity(newSize);
      // Storing the copy back means later calls find the writable list and skip the copy.
      UnsafeAccess.putObject(msg, offset, list);
    }
    return list;
  }
}
