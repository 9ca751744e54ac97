// Stand-in for a piece of Bouncy Castle: the elements of a sequence, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AsnVector {
    public int intValue;
    public byte byteValue;
    public final List<Object> elements = new ArrayList<>();

    public AsnVector(int intValue, byte byteValue) {
        this.intValue = intValue;
        this.byteValue = byteValue;
    }

    public void add(Object element) {
        elements.add(element);
    }
}
