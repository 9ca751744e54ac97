/*
 * Content frame for a popup that offers every key event to its owner first. When a touch event
 * with action 0 lands more than 5 pixels outside its bounds, it hides the owner's first child and
 * consumes that event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

/**
 * A custom content view for a popup that handles its own key events and
 * touch events outside of the content area.
 */
public final class PopupContentView extends ContentFrameLayout {
    public final BackPressCallback owner;

    public PopupContentView(BackPressCallback onBackPressedCallback,
                    ThemedContext context) {
        super(context, null);
        this.owner = onBackPressedCallback;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Normal dispatch runs only when the owner's handler returns false.
        return owner.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // The bounds allow 5 pixels of slack on each side; on a view 200 pixels wide, x = 205
            // still counts as inside, while x = 206 or x = -6 counts as outside.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                BackPressCallback callback = owner;
                callback.hideView(callback.getChildAt(0), true);
                // Returning true intercepts the event, so child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int i) {
        // Resource ids are resolved through Metadata.getDrawable rather than the framework's own
        // lookup.
        setBackgroundDrawable(Metadata.getDrawable(getContext(), i));
    }
}
