// Stand-in for Firebase In-App Messaging's analytics trigger handler, under its renamed name.
package unnamed;

import java.util.Set;

public class hc {
    public Triggers c;

    /** Takes the analytics event names that trigger campaigns. */
    public interface Triggers {
        void o(Set<String> eventNames);
    }
}
