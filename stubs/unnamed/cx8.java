// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class cx8 {
    public BooleanPreference E0 = new BooleanPreference();
}
