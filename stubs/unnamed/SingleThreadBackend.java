// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SingleThreadBackend extends Backend {
    public int value;
    public SingleThreadBackend(int value) {
        this.value = value;
    }
}
