// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ResponseDetails extends ResponseInfo {
    public int type;
}
