// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class wf8 {
    public static final wf8 S0 = new wf8(false);
    public static final wf8 e1 = new wf8(false);
    public final boolean value;

    public wf8(boolean value) {
        this.value = value;
    }
}
