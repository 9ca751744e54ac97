// Stand-in for AndroidX AppCompat ForwardingListener.
package unnamed;

import android.view.View;

/** Forwards a drag from a view into the popup it opens. */
public abstract class ForwardingListener {
    public final View src;

    public ForwardingListener(View src) {
        this.src = src;
    }

    public abstract ShowableListMenu getPopup();

    /** Shows the popup; true when forwarding should start. */
    public boolean onForwardingStarted() {
        return false;
    }

    /** Hides the popup; true when forwarding should stop. */
    public boolean onForwardingStopped() {
        return true;
    }
}
