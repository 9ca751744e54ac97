/*
 * A List type that also declares conversion to a List, adding a ByteString3, copying and fetching
 * by index.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {
    List toList();

    void put(ByteString3 obj);

    ItemList copy();

    Object fetch(int index);

}
