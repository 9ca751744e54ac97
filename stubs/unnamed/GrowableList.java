// Stand-in for a piece of protobuf's runtime: a message's list field.
package unnamed;

import java.util.List;

public interface GrowableList extends List {
    // A mutable copy with room for the capacity.
    GrowableList withCapacity(int capacity);
}
