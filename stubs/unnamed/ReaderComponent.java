// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ReaderComponent {
    public int intValue;
    public ReaderComponent(int intValue) {
        this.intValue = intValue;
    }
}
