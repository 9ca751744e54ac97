// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.view.View;

public class ViewRegistrationTask {
    public int value;
    public View view3;
    public AdSession sessionView;
    public ViewRegistrationTask(AdSession sessionView, View view3, int value) {
        this.sessionView = sessionView;
        this.view3 = view3;
        this.value = value;
    }
}
