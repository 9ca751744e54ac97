/*
 * Drawable built from a config whose only change is always reporting itself stateful.
 */
package unnamed;

public final class StatefulDrawable extends BaseDrawable {
    public StatefulDrawable( DrawableConfig config) {
        super(config);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
}
