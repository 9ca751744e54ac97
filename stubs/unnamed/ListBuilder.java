// Stand-in for Guava's ImmutableList.Builder, under a renamed name.
package unnamed;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public HdmiState build() {
        return new HdmiState(items.toArray());
    }
}
