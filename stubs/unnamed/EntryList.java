// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class EntryList {
    public final java.util.ArrayList<Object> items = new java.util.ArrayList<>();

    public int size() {
        return items.size();
    }

    public Object get(int intValue) {
        return items.get(intValue);
    }

    public void clearAt(int intValue) {
        items.set(intValue, null);
    }
}
