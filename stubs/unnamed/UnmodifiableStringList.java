// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UnmodifiableStringList extends ArrayList implements ItemList {
    public LazyStringArrayList lazyStringArrayList;
    /**
     * Ignores the list; protobuf's view reads through it.
     */
    public UnmodifiableStringList(LazyStringArrayList lazyStringArrayList) {
        this.lazyStringArrayList = lazyStringArrayList;
    }
    public List toList() {
        return this;
    }
    public void put(ByteString3 obj) {
    }
    public ItemList copy() {
        return this;
    }
    public Object fetch(int index) {
        return null;
    }
}
