// Stand-in for AndroidX AppCompat MenuBuilder.
package unnamed;

import java.util.ArrayList;

public class MenuBuilder {
    // The item whose action view is expanded.
    public y53 F0;
    // The items shown in the list, kept current by i().
    public final ArrayList<y53> t0 = new ArrayList<>();

    /** Brings the shown items up to date; the list is kept current as items change. */
    public void i() {
    }
}
