// Stand-in for In-App Messaging display's swipe listener of windows narrower than the screen, which also moves the window.
package unnamed;

import android.view.View;
import android.view.WindowManager;

public class ResizeTouchListener extends DragTouchListener {
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final BasePresenter layout;

    public ResizeTouchListener(View view, ValueDecoder dismissCallback, WindowManager.LayoutParams params, WindowManager windowManager, BasePresenter layout) {
        super(view, dismissCallback);
        this.params = params;
        this.windowManager = windowManager;
        this.layout = layout;
    }
}
