// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BaseSegment {
    public BaseSegment(Object... args) {
    }
}
