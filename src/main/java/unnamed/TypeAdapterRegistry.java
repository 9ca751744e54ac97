/*
 * Lookup for type adapters: hasAdapter checks a class, and getAdapter returns its adapter.
 */
package unnamed;

public interface TypeAdapterRegistry {
    TypeAdapter getAdapter(Class type);

    boolean hasAdapter(Class type);
}
