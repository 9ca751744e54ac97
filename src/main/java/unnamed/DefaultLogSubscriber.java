/*
 * Subscriber holder whose applyDefaultLevel passes LevelCallbacks.DEFAULT to the inherited
 * notifyListeners.
 */
package unnamed;

import java.util.Set;

public final class DefaultLogSubscriber extends ComponentHolder {
    public void applyDefaultLevel() {
        notifyListeners(LevelCallbacks.DEFAULT);
    }

    public DefaultLogSubscriber(Set subscriberSet) {
        super(subscriberSet);
    }
}
