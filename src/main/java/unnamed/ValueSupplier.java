/*
 * Supplies one value through get, which takes no argument and declares no checked exception.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
