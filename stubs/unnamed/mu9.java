// Stand-in for a piece of Google Mobile Ads: the failure of a signal generator lookup.
package unnamed;

public class mu9 extends Exception {
    public mu9(Exception cause) {
        super(cause);
    }
}
