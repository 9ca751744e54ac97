// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class SessionModel {
    public Object getResult() {
        return null;
    }
}
