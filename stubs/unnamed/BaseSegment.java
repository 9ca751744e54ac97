// Stands in for a Play services task result base, under another of its names.
package unnamed;

public class BaseSegment {
    public BaseSegment(Object... args) {
    }
}
