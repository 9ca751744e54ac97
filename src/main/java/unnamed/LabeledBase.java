/*
 * Abstract BaseKey subclass that passes the enabled flag up and keeps an unchangeable label.
 */
package unnamed;

public abstract class LabeledBase extends BaseKey {

    public final String label;

    public LabeledBase(boolean enabled, String label) {
        super(enabled);
        this.label = label;
    }
}
