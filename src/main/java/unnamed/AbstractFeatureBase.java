/*
 * Abstract base that passes null to its Binder2 parent and fixes DEFAULT_FLAGS at zero.
 */
package unnamed;

public abstract class AbstractFeatureBase extends Binder2 implements
        v87 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractFeatureBase() {
        super(null);
    }
}
