/*
 * Holds one constant, DEFAULT_FLAGS, which a static initializer sets to 0.
 */
package unnamed;

public abstract class TraceConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
