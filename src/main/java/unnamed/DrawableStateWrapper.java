/*
 * Supplies Drawables through the platform's constant-state mechanism in three modes chosen by
 * kind, so one object can serve wherever a Drawable.ConstantState is asked for.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Constant state of kind 0 wraps another constant state, kind 1 hands out a fixed
 * drawable and kind 2 builds a {@link StateDrawable} from this state.
 */
public final class DrawableStateWrapper extends Drawable.ConstantState {

    public final int kind;

    public final Object state;

    /**
     * Kind 1 hands back this same drawable instance on every request, so callers share it rather
     * than receiving fresh copies.
     */
    public DrawableStateWrapper(CachedDrawable drawable) {
        this.kind = 1;
        this.state = drawable;
    }

    public DrawableStateWrapper(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final int getChangingConfigurations() {
        int kind = this.kind;
        Object state = this.state;
        // Only kind 0 reports changing configurations, taken from the wrapped state; kinds 1 and 2
        // report none.
        switch (kind) {
            case 0:
                return ((Drawable.ConstantState) state).getChangingConfigurations();
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        int kind = this.kind;
        Object state = this.state;
        switch (kind) {
            // A fresh drawable from the wrapped state is placed in a new DrawableHost and given
            // the host's callback, so its invalidation and scheduling requests go through the
            // host.
            case 0:
                DrawableHost host = new DrawableHost(null);
                Drawable drawable = ((Drawable.ConstantState) state).newDrawable();
                host.wrapped = drawable;
                drawable.setCallback(host.callback);
                return host;
            case 1:
                return (CachedDrawable) state;
            default:
                return new StateDrawable(this);
        }
    }

    @Override
    public boolean canApplyTheme() {
        // For kinds other than 0 the platform default applies, which reports that no theme can be
        // applied.
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        switch (this.kind) {
            case 0:
                DrawableHost host = new DrawableHost(null);
                Drawable drawable = ((Drawable.ConstantState) this.state).newDrawable(resources);
                host.wrapped = drawable;
                drawable.setCallback(host.callback);
                return host;
            // Kind 1 falls to the platform default, which forwards to newDrawable() and so still
            // returns the cached instance.
            case 1:
            default:
                return super.newDrawable(resources);
            case 2:
                return new StateDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                DrawableHost host = new DrawableHost(null);
                Drawable drawable = ((Drawable.ConstantState) this.state).newDrawable(resources, theme);
                host.wrapped = drawable;
                drawable.setCallback(host.callback);
                return host;
            // Kinds 1 and 2 use the platform default, which forwards to newDrawable(Resources).
            default:
                return super.newDrawable(resources, theme);
        }
    }
}
