// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ip8 {
    public il z0;
}
