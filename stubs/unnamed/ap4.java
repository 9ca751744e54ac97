// Stands in for a renamed indexed base class of a bundled library.
package unnamed;

public class ap4 {
    public final int index;

    public ap4(int index) {
        this.index = index;
    }
}
