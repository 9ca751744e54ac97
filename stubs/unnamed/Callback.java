// Stands in for a renamed kotlinx.coroutines callback type.
package unnamed;

public interface Callback {
}
