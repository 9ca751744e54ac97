// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class FocusState {
    // The stand-in keeps no focus rules of its own: what the caller asks for is allowed.
    public boolean evaluate(boolean flag) {
        return flag;
    }

    public boolean focused;

    public float ratio;
}
