// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.view.View;

public class qq3 {
    public View b;
    public View c;
    public View d;
    public View f;
    public void i(int intValue) {
    }
    public View g;
    public View i;
    public View k;
    public boolean B;
}
