// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public interface LazyProvider3 {
    default Object provide() {
        return null;
    }
    default Object get() {
        return null;
    }
    default Object create() {
        return null;
    }
    default Object buildSnapshot() {
        return null;
    }
}
