// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ArityLambda {
    public ArityLambda(Object... args) {
    }
}
