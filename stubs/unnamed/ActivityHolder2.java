// Stands in for AndroidX FragmentActivity, under another of its names, as image loading and result dispatch see it.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityHolder2 extends Activity {
    /** Holds the listeners registered for this activity's results. */
    public static final class Dispatcher {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void register(Object listener) {
            listeners.add(listener);
        }
    }

    public final Dispatcher dispatcher = new Dispatcher();
    public Object lifecycle;

    // The fragment host of the screen; a plain activity has none.
    public Object getFragmentHost() {
        return null;
    }
}
