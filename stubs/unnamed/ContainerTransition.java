// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ContainerTransition {
    public ContainerTransition(Object... args) {
    }

    public Object container;
}
