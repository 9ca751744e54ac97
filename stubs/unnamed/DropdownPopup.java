// Stand-in for AndroidX AppCompat DropDownListView.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/** The list inside a dropdown popup. */
public class DropdownPopup extends ListView {
    public boolean listSelectionHidden;
    // The view whose drawable state waits to be refreshed.
    public View pendingAnchor;

    public DropdownPopup(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
