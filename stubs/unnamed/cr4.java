// Stands in for a renamed cancellation callback of a bundled library.
package unnamed;

public interface cr4 {
    void a();
}
