// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ConfigListener {
    public Object submitAsync(AudioHost audioHost) {
        return null;
    }
}
