/*
 * Presents an ActionBarContextView as an action mode. Title, subtitle, custom view and the
 * title-optional flag are written straight to the bar view. Menu selections and invalidation go
 * through the presenter. The finished flag makes finish notify the presenter at most once per
 * instance.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {

    public ActionBarContextView actionBarView;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public Context context;
    public ActionModePresenter presenter;
    public MenuBuilder menu;

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The presenter's callback is cast to ModeCallback, and its handleMenuItem result tells
        // the menu whether the selection was consumed.
        return ((ModeCallback) presenter.callback).handleMenuItem(this, menuItem);
    }

    @Override
    public final void onDestroyActionMode(MenuBuilder menuBuilder) {
        // Has the presenter re-prepare the menu first, then hides the overflow menu of the bar's
        // ActionMenuPresenter when one is set.
        invalidate();
        ActionMenuPresenter actionMenuPresenter = actionBarView.d;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.hideOverflowMenu();
        }
    }

    @Override
    public final void finish() {
        // A second or later call returns here, so presenter.onModeFinished runs once per wrapper.
        if (finished) {
            return;
        }
        finished = true;
        presenter.onModeFinished(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference<View> weakReference = customViewRef;
        if (weakReference != null) {
            // Can still return null if the view has already been garbage-collected, because only a
            // weak reference is held.
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is made on each call, bound to the bar view's context.
        return new ActionMenuInflater(actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        presenter.invalidateMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return actionBarView.F0;
    }

    @Override
    public final void setCustomView(View view) {
        actionBarView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitleRes(int i) {
        // The resource id is resolved through the stored context before it reaches the bar view.
        setSubtitle(context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        actionBarView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int i) {
        setTitle(context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        actionBarView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // Sets the titleOptional field inherited from ActionModeBase and the bar view's flag
        // together, so both hold the same value.
        this.titleOptional = z;
        actionBarView.setTitleOptional(z);
    }
}
