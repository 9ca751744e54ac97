// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ConfigListener {
    public ListenableFuture submitAsync(AudioHost audioHost) {
        return null;
    }
}
