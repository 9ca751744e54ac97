// Stand-in for AndroidX AppCompat AppCompatDelegateImpl, for dialogs.
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/** Puts a dialog's content in a frame of its own inside the window; dialogs here have no action bar. */
public class DelegateImpl extends DelegateBase {
    public final Context context;
    public final Window window;
    public final Object host;
    public final Object callback;
    public int themeResId;
    public ViewGroup subDecor;
    public final WindowCallback windowCallback = new WindowCallback();
    public ActionBarController actionBar;
    public CharSequence title;
    public boolean created;
    public boolean destroyed;

    public DelegateImpl(Context context, Window window, Object host, Object callback) {
        this.context = context;
        this.window = window;
        this.host = host;
        this.callback = callback;
    }

    /** Tells the window's callback that the content changed. */
    public static final class WindowCallback {
        public void onContentChanged(Window.Callback callback) {
            if (callback != null) {
                callback.onContentChanged();
            }
        }
    }

    /** Installs the frame that holds the content; it takes over the content id. */
    public void ensureSubDecor() {
        if (subDecor != null) {
            return;
        }
        // AppCompat inflates its own sub-decor layout and moves views already in the window's
        // content into it; this stub uses a bare frame and moves nothing.
        FrameLayout frame = new FrameLayout(context);
        window.setContentView(frame);
        View windowContent = window.findViewById(android.R.id.content);
        if (windowContent != null) {
            windowContent.setId(View.NO_ID);
        }
        frame.setId(android.R.id.content);
        subDecor = frame;
        if (title != null) {
            window.setTitle(title);
        }
    }

    /**
     * Empty in this stub, while AppCompat builds a support action bar here when the theme asks for
     * one.
     */
    public void initActionBar() {
    }

    public void invalidatePanelMenu(int featureId) {
    }

    @Override
    public void create() {
        created = true;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        ensureSubDecor();
        subDecor.removeAllViews();
        LayoutInflater.from(context).inflate(layoutResId, subDecor);
        windowCallback.onContentChanged(window.getCallback());
    }

    @Override
    public void setContentView(View view) {
        ensureSubDecor();
        subDecor.removeAllViews();
        subDecor.addView(view);
        windowCallback.onContentChanged(window.getCallback());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ensureSubDecor();
        subDecor.removeAllViews();
        subDecor.addView(view, params);
        windowCallback.onContentChanged(window.getCallback());
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        window.setTitle(title);
    }
}
