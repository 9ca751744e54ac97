// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class EventParams {
    public int intValue;

    public EventParams(int intValue) {
        this.intValue = intValue;
    }
}
