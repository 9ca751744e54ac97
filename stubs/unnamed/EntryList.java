// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class EntryList {
    public Object size() {
        return null;
    }

    public Object get(int intValue) {
        return null;
    }

    public void clearAt(int intValue) {
    }
}
