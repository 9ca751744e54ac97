// Stands in for the dependency-injection Provider of the in-app messaging setup.
package unnamed;

public interface Provider {
    Object get();
}
