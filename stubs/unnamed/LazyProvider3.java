// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public interface LazyProvider3 extends Provider3 {
    default Object create() {
        return null;
    }
    default Object buildSnapshot() {
        return null;
    }
}
