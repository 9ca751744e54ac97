// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class jg6 {
    public boolean J2() {
        return false;
    }
}
