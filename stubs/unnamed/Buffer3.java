// Stands in for a renamed piece of a bundled library.
package unnamed;

public class Buffer3 {
    public Buffer3(Object... args) {
    }
}
