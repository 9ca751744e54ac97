// Stands in for gRPC's Context.Key, under another of its names.
package unnamed;

public class ContextKey {
    public final String name;

    public ContextKey(String name) {
        this.name = name;
    }
}
