// Stands in for Kotlin's lambda base class, under another of its names.
package unnamed;

public class ArityLambda {
    public ArityLambda(Object... args) {
    }
}
