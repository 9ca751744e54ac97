/*
 * Contract between native views and a web-based bridge. Views are registered, bound, rebound and
 * unregistered together with click and non-click maps and a scale type. Lifecycle calls start,
 * stop and pause the bridge and save or restore its state, while the delegate, callback and
 * listener setters connect its outgoing events.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import org.json.JSONObject;

public interface WebViewBridge {
    /**
     * Takes the same arguments as registerView plus an index.
     */
    void registerViewWithIndex(View nativeView, View webView, Map clickMap, Map nonClickMap, boolean isNative, ImageView.ScaleType scaleType, int index);

    void onStart();

    void onStop();

    boolean canHandle(Bundle intent);

    void destroy();

    void rebindView(View nativeView, Map clickMap, Map nonClickMap, ImageView.ScaleType scaleType);

    void pause();

    void saveState(Bundle outState);

    void onTouchEvent(View view, MotionEvent event);

    void bindView(View view, Map clickMap, Map nonClickMap, ImageView.ScaleType scaleType);

    void setDelegate(BridgeDelegate delegate);

    void setCallback(BridgeCallback callback);

    void unregisterView(View view);

    boolean hasPermission();

    void logMessage(String message);

    void registerView(View view, View view2, Map clickMap, Map nonClickMap, boolean isNative, ImageView.ScaleType scaleType);

    boolean isReady();

    /**
     * Click information and impression information are each returned as JSON, built from a view,
     * its two maps and its scale type.
     */
    JSONObject collectClickInfo(View view, Map clickMap, Map nonClickMap, ImageView.ScaleType scaleType);

    void prepareView(View view);

    void setListener(BridgeListener listener);

    JSONObject collectImpressionInfo(View view, Map clickMap, Map nonClickMap, ImageView.ScaleType scaleType);

    void initialize();

    int getSdkVersion();

    void restoreState(Bundle savedInstanceState);

    void registerClickViews(View nativeView, Map clickMap, Map nonClickMap, View.OnTouchListener onTouch, View.OnClickListener onClick);
}
