// Stand-in for a piece of Google Mobile Ads: an ad error.
package unnamed;

public class AdError {
    public Object message;
}
