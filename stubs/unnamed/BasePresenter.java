// Stand-in for a base class shared here by In-App Messaging's view binding (config, inflater, message) and a media3 frame processor (executor); each role overrides only its own hooks.
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

public abstract class BasePresenter {
    /** In-App Messaging: the layout config, the inflater and the message. */
    public Object config;
    public Object inflater;
    public Object message;
    /** Media3: the executor the processor's work runs on. */
    public Object executor;

    public BasePresenter(DisplayConfig config, LayoutInflater inflater, ContextRef message) {
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }

    public BasePresenter(TaskExecutor executor) {
        this.executor = executor;
    }

    public DisplayConfig getDisplayConfig() {
        return (DisplayConfig) config;
    }

    public DisplayConfig getConfig() {
        return getDisplayConfig();
    }

    public ImageView getImageView() {
        return null;
    }

    public ViewGroup getRootLayout() {
        return null;
    }

    /** The view added to the window. */
    public View getView() {
        return getRootLayout();
    }

    /** Inflates the message's views; the listener returned is told when the layout is done. */
    public ViewTreeObserver.OnGlobalLayoutListener inflateLayout(HashMap actions, DismissListener dismissListener) {
        return null;
    }

    /** Shows the action's label on the button, in the label's colour, over the button colour. */
    public static void applyButtonStyle(Button button, ActionData action) {
        String buttonColor = action.buttonHexColor;
        if (!TextUtils.isEmpty(buttonColor)) applyBackgroundColor(button, buttonColor);
        button.setText(action.label.text);
        if (!TextUtils.isEmpty(action.label.hexColor)) button.setTextColor(Color.parseColor(action.label.hexColor));
    }

    /** Tints the view's background with the colour, or sets it when the view has none. */
    public static void applyBackgroundColor(View view, String hexColor) {
        if (view == null || TextUtils.isEmpty(hexColor)) return;
        int color = Color.parseColor(hexColor);
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setTint(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    public void initialize(ProcessorChain chain) {
    }

    public void setFormat(StreamFormat format) {
    }

    public void setStream(StreamSource stream, boolean isLast) {
    }

    public void reset() {
    }

    public void clear() {
    }

    public int getQueueSize() {
        return 0;
    }

    public void enqueue(PresenterInput input) {
    }

    public void selectTrack(int index, long startPositionUs) {
    }

    public void finish() {
    }

    public void release() throws ErrorResults {
    }
}
