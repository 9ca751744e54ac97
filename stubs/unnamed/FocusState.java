// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class FocusState {
    public Object evaluate(boolean flag) {
        return null;
    }

    public boolean focused;

    public float ratio;
}
