// Stand-in for a renamed bundled registry of OID mappings that is looked up last; the stand-in has none.
package unnamed;

public final class FallbackRegistry {
    private FallbackRegistry() {
    }

    public static Mapping build(ObjectIdentifier identifier) {
        return null;
    }
}
