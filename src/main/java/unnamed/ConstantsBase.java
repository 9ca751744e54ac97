/*
 * Gives subclasses of ConstantsRoot a DEFAULT_FLAGS value of 0, set in a static block.
 */
package unnamed;

public abstract class ConstantsBase extends ConstantsRoot {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
