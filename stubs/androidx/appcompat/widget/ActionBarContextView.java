// Stand-in for AndroidX AppCompat ActionBarContextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionMenuPresenter;

/** The bar of an action mode: title, subtitle and an optional custom view. */
public class ActionBarContextView extends LinearLayout {
    public ActionMenuPresenter d;
    // Title optional.
    public boolean F0;
    private final TextView title;
    private final TextView subtitle;
    private View customView;

    public ActionBarContextView(Context context) {
        this(context, null);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        subtitle = new TextView(context);
        addView(title);
        addView(subtitle);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public CharSequence getSubtitle() {
        return subtitle.getText();
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
        subtitle.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view);
        }
        title.setVisibility(view == null ? VISIBLE : GONE);
        subtitle.setVisibility(view == null ? VISIBLE : GONE);
    }

    /**
     * Only stores the flag; AppCompat's view also requests a new layout when the value changes.
     */
    public void setTitleOptional(boolean optional) {
        F0 = optional;
    }
}
