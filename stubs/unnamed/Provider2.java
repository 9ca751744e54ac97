// Stands in for the dependency-injection Provider interface of the bundled measurement code.
package unnamed;

public interface Provider2 {
    Object get();
}
