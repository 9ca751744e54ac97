// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class BooleanPreference {
    public boolean value;

    public boolean a() {
        return value;
    }

    public void b(boolean value) {
        this.value = value;
    }
}
