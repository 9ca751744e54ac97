// Stands in for Material's container transform, under another of its names.
package unnamed;

public class ContainerTransition {
    public ContainerTransition(Object... args) {
    }

    public android.view.ViewGroup container;
}
