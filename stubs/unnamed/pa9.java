// Stand-in for the renamed base class that ExoPlayer's player shares with a listener-set owner.
package unnamed;

import java.util.Set;

public class pa9 extends ComponentHolder {
    public final Set listenerSet;

    public pa9(Set listenerSet) {
        super(listenerSet);
        this.listenerSet = listenerSet;
    }

    // Hands the action to each registered listener on its executor.
    public void r2(ListenerAction action) {
        notifyListeners(action);
    }

    // Whether the command is available; a player overrides this.
    public boolean l1(int command) {
        return false;
    }
}
