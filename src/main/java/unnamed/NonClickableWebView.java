/*
 * WebView that still runs the default touch and click handling but reports both as not handled. It
 * returns false from onTouchEvent and performClick whatever the superclass returned.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NonClickableWebView extends WebView {

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    public NonClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
