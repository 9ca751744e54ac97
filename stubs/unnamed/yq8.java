// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Comparator;

public class yq8 {
    public static final yq8 a = new yq8();
    public yq8 d(boolean left, boolean right) {
        return null;
    }
    public yq8 b(int left, int right) {
        return null;
    }
    public yq8 a(Object left, Object right, Comparator comparator) {
        return null;
    }
    public yq8 c(boolean left, boolean right) {
        return null;
    }
    public int e() {
        return 0;
    }
}
