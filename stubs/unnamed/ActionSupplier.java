// Stand-in for a piece of the Kotlin runtime: a function of no arguments.
package unnamed;

public interface ActionSupplier {
    Object invoke();
}
