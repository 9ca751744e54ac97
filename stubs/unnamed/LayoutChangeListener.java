// Stand-in for In-App Messaging's listener of the message layout, told when it is laid out.
package unnamed;

import android.view.ViewTreeObserver;

public interface LayoutChangeListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
