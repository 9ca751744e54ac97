// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class LoggingCallback {
    public int intValue;
    public LoggingCallback(int intValue) {
        this.intValue = intValue;
    }
}
