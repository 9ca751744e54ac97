// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public interface LazyProvider3 {
    Object provide();
    Object get();
    Object create();
    Object buildSnapshot();
}
