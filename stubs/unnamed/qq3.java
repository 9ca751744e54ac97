// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.view.View;

public class qq3 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public void i(int intValue) {
    }
    public Object g;
    public Object i;
    public View k;
    public boolean B;
}
