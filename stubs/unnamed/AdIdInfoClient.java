// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdIdInfoClient {
    public Object fetchInfo(String text, String text2, long longValue, boolean flag) {
        return null;
    }
}
