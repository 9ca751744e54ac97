// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class yq8 {
    public static final yq8 a = new yq8();
    public yq8 d(boolean isForced, boolean enabled) {
        return null;
    }
    public yq8 b(int bestNameDelta, int value) {
        return null;
    }
    public yq8 a(boolean matchA, boolean matchB, b b) {
        return null;
    }
    public yq8 c(boolean hasFlagMatch, boolean enabled) {
        return null;
    }
    public int e() {
        return 0;
    }
}
