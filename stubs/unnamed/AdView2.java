// Stand-in for Mobile Ads' ad web view, under a renamed name.
package unnamed;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

public interface AdView2 extends AdEventSink {
    /** Where the view's content sits on screen. */
    interface PositionTracker {
        void moveTo(int left, int top);
    }

    void setActive(boolean active);

    String getIdentifier();

    void onPause();

    void onResume();

    void destroy();

    void clear();

    void release();

    PositionTracker positionTracker();

    WebView getWebView();

    ArrayList getTrackedViews();

    View getView();

    void setAdSession(Object session);
}
