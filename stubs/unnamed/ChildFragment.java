// Stand-in for a piece of Glide: a fragment as Glide sees it, with its view and child fragments.
package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ChildFragment {
    public View view;
    public final Host childHost = new Host();

    public Host getChildHost() {
        return childHost;
    }

    public static class Host {
        public final Manager manager = new Manager();
    }

    public static class Manager {
        public final List<ChildFragment> fragments = new ArrayList<>();

        public List<ChildFragment> getFragments() {
            return fragments;
        }
    }
}
