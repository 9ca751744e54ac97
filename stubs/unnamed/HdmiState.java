// Stand-in for Guava's ImmutableList as media3 holds it (and the composition's default HDR mode), under a renamed name.
package unnamed;

import java.util.AbstractList;

public class HdmiState extends AbstractList<Object> {
    public static final HdmiState DEFAULT = new HdmiState();

    public final Object[] elements;

    public HdmiState(Object... elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
