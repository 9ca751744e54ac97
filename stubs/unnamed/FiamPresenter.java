// Stand-in for the pending display of one in-app message: the controller, the message layout and the activity to show it in.
package unnamed;

import android.app.Activity;

public class FiamPresenter {
    public final FiamController controller;
    public final BasePresenter layout;
    public final Activity activity;

    public FiamPresenter(FiamController controller, BasePresenter layout, Activity activity) {
        this.controller = controller;
        this.layout = layout;
        this.activity = activity;
    }
}
