// Stand-in for Google Mobile Ads' lazily made dependency.
package unnamed;

public interface LazySupplier {
    Object get();
}
