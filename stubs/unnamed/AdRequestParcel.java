// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdRequestParcel {
    public static Object CREATOR;
}
