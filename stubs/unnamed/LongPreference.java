// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class LongPreference {
    public void set(long longValue) {
    }
}
