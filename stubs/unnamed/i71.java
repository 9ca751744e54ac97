// Stand-in for a Firestore lambda built as new i71(comparator, case); case 1 orders map entries by their values.
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class i71 implements Comparator<Object> {
    public final wb comparator;
    public final int kind;

    public i71(wb comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        return comparator.compare(((Map.Entry<?, ?>) left).getValue(), ((Map.Entry<?, ?>) right).getValue());
    }
}
