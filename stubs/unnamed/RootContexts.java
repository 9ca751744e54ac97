// Stands in for gRPC's root Context holder, under a renamed name.
package unnamed;

public final class RootContexts {
    public static final ContextHolder DEFAULT = new ContextHolder(null, null);
}
