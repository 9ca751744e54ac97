package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A feed screen's window insets: the top bar and search bar move down below the status bar and
 * the bottom navigation up above the navigation bar. Built without bars, it pads the view instead.
 */
public final class FeedInsetsListener implements InsetsListener {
    public final Activity screen;
    public final ViewGroup.MarginLayoutParams topBarParams;
    public final ViewGroup.MarginLayoutParams searchParams;
    public final ViewGroup.MarginLayoutParams navParams;
    public final View topBar;
    public final int kind;
    // The margins the screen gave, to which the insets are added on each pass.
    public final int topMargin;
    public final int searchMargin;
    public final int navMargin;

    public FeedInsetsListener(Activity screen, ViewGroup.MarginLayoutParams topBarParams, ViewGroup.MarginLayoutParams searchParams,
            ViewGroup.MarginLayoutParams navParams, View topBar, int kind) {
        this.screen = screen;
        this.topBarParams = topBarParams;
        this.searchParams = searchParams;
        this.navParams = navParams;
        this.topBar = topBar;
        this.kind = kind;
        this.topMargin = topBarParams.topMargin;
        this.searchMargin = searchParams.topMargin;
        this.navMargin = navParams.bottomMargin;
    }

    public FeedInsetsListener(Activity screen, int kind) {
        this.screen = screen;
        this.topBarParams = null;
        this.searchParams = null;
        this.navParams = null;
        this.topBar = null;
        this.kind = kind;
        this.topMargin = 0;
        this.searchMargin = 0;
        this.navMargin = 0;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        EdgeInsets bars = insets.impl.getInsets(7);
        if (topBarParams == null) {
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        }
        topBarParams.topMargin = topMargin + bars.top;
        searchParams.topMargin = searchMargin + bars.top;
        navParams.bottomMargin = navMargin + bars.bottom;
        topBar.requestLayout();
        view.requestLayout();
        return insets;
    }
}
