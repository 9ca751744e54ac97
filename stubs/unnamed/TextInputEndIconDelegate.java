// Stand-in for Material EndIconDelegate.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputLayout;

/** The behaviour of one kind of end icon of a text input layout. */
public abstract class TextInputEndIconDelegate {
    public final TextInputHost host;
    public final TextInputLayout textInputLayout;
    public final ImageButton endIconView;
    public final Context context;

    public TextInputEndIconDelegate(TextInputHost host) {
        this.host = host;
        this.textInputLayout = host.textInputLayout;
        this.endIconView = host.endIconView;
        this.context = host.getContext();
    }

    public int getEndIconContentDescription() {
        return 0;
    }

    public int getEndIconDrawable() {
        return 0;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    /** The touch exploration listener of the icon, if any. */
    public Object getDelegate() {
        return null;
    }

    public boolean isEndIconVisible(int boxBackgroundMode) {
        return true;
    }

    public boolean isPopupOpen() {
        return false;
    }

    public void setEditText(EditText editText) {
    }

    public void onInitializeNodeInfo(NodeInfoCompat info) {
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    public void onPostFocus() {
    }

    public void setUpAnimators() {
    }

    public void tearDown() {
    }
}
