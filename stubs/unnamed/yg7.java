// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class yg7 {
    public Object q2(ContextHolder3 contextHolder3, i67 i67, int value) {
        return null;
    }
}
