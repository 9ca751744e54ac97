// Stand-in for In-App Messaging display's swipe-to-dismiss listener: the stand-in keeps the message in place and lets touches through.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    public final View view;
    public final ValueDecoder dismissCallback;

    public DragTouchListener(View view, ValueDecoder dismissCallback) {
        this.view = view;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        return false;
    }
}
