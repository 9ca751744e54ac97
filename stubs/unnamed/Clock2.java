// Stands in for a renamed piece of a bundled library.
package unnamed;

public class Clock2 {
    public Clock2(Object... args) {
    }
}
