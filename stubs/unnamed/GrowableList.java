// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.util.List;

public class GrowableList extends BaseGrowableList {
    public Object size() {
        return null;
    }

    public GrowableList withCapacity(int intValue) {
        return null;
    }

    public void addAll(List list) {
    }
}
