// Stand-in for a piece of Dagger's runtime, as bundled by Google Mobile Ads: a provider of a value.
package unnamed;

public interface Provider3 {
    default Object get() {
        return null;
    }

    default Object provide() {
        return null;
    }
}
