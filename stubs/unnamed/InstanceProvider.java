// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public interface InstanceProvider extends Provider3 {
    Object get();
}
