// Stand-in for In-App Messaging's binding of a message that the user can swipe away: view is the part that moves.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

public abstract class FiamLayout extends BasePresenter {
    public View view;

    public FiamLayout(DisplayConfig config, LayoutInflater inflater, ContextRef message) {
        super(config, inflater, message);
    }
}
