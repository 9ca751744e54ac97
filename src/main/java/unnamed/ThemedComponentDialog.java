/*
 * Dialog that hands theming, content, titles, menus and lifecycle steps to a DelegateImpl created
 * on first use, while still calling the platform Dialog where needed. A theme id of 0 is replaced
 * by the context theme's dialogTheme attribute, both for the superclass and for the delegate.
 * Content added or looked up goes through the delegate only after ensureSubDecor, so the sub-decor
 * exists first.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import tellalin.malipo.R;

public abstract class ThemedComponentDialog extends BaseDialog implements KeyDispatcher {
    public DelegateImpl delegate;
    public final DispatchHelper dispatchHelper;

    public ThemedComponentDialog(Context context, int themeResId) {
        super(context, resolveResourceId(context, themeResId));
        this.dispatchHelper = new DispatchHelper(this);
        DelegateBase delegate = getDelegate();
        // Repeats the fallback already done for the superclass, so the delegate receives the same
        // resolved theme id rather than 0.
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            themeResId = typedValue.resourceId;
        }
        ((DelegateImpl) delegate).themeResId = themeResId;
        // Runs at construction; onCreate calls create again after the view factory is installed.
        delegate.create();
    }

    // Falls back to the theme's dialogTheme attribute when no theme is given
    private static int resolveResourceId(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            return typedValue.resourceId;
        }
        return themeResId;
    }

    @Override // android.app.Dialog
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        initViewTreeOwners();
        DelegateImpl delegateImpl = (DelegateImpl) getDelegate();
        // The sub-decor is built if needed, since its content container is where the view is
        // added.
        delegateImpl.ensureSubDecor();
        ((ViewGroup) delegateImpl.subDecor.findViewById(android.R.id.content)).addView(view, layoutParams);
        // Tells the delegate's window callback that the content changed, passing the window's
        // current callback.
        delegateImpl.windowCallback.onContentChanged(delegateImpl.window.getCallback());
    }

    public final DelegateBase getDelegate() {
        // Created once and reused; each method here that uses the delegate reaches it through this
        // getter, so none of them sees null.
        if (this.delegate == null) {
            Releasable releasable = DelegateBase.instances;
            this.delegate = new DelegateImpl(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }

    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // Lets the key-dispatch helper reach the platform Dialog's handling without going back
        // through this class's dispatchKeyEvent override.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        // The delegate is destroyed only after the platform dialog has been dismissed.
        super.dismiss();
        getDelegate().destroy();
    }

    @Override // android.app.Dialog
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // Hands the key event, the decor view and this dialog to the helper instead of dispatching
        // the event directly.
        return KeyEventHelper.dispatchKeyEvent(this.dispatchHelper, decorView, this, keyEvent);
    }

    @Override // android.app.Dialog
    public final View findViewById(int id) {
        DelegateImpl delegateImpl = (DelegateImpl) getDelegate();
        delegateImpl.ensureSubDecor();
        return delegateImpl.window.findViewById(id);
    }

    @Override // android.app.Dialog
    public final void invalidateOptionsMenu() {
        DelegateImpl delegateImpl = (DelegateImpl) getDelegate();
        // The action bar is initialised again and panel 0's menu invalidated only when an action
        // bar already exists; otherwise the call does nothing.
        if (delegateImpl.actionBar != null) {
            delegateImpl.initActionBar();
            delegateImpl.actionBar.getClass();
            delegateImpl.invalidatePanelMenu(0);
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        getDelegate().installViewFactory();
        super.onCreate(bundle);
        getDelegate().create();
    }

    @Override // android.app.Dialog
    public final void onStop() {
        super.onStop();
        DelegateImpl delegateImpl = (DelegateImpl) getDelegate();
        delegateImpl.initActionBar();
        ActionBarController actionBar = delegateImpl.actionBar;
        if (actionBar != null) {
            // Once the dialog stops, show/hide animation is turned off and any animation still
            // running is cancelled.
            actionBar.showHideAnimationEnabled = false;
            ActionBarAnimation animation = actionBar.currentAnimation;
            if (animation != null) {
                animation.cancel();
            }
        }
    }

    @Override // android.app.Dialog
    public void setContentView(int layoutResId) {
        // Each setContentView variant calls initViewTreeOwners first, then lets the delegate place
        // the content.
        initViewTreeOwners();
        getDelegate().setContentView(layoutResId);
    }

    @Override // android.app.Dialog
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // The title goes to the platform dialog and also, resolved to a string, to the delegate.
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        initViewTreeOwners();
        getDelegate().setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        initViewTreeOwners();
        getDelegate().setContentView(view, layoutParams);
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        getDelegate().setTitle(charSequence);
    }
}
