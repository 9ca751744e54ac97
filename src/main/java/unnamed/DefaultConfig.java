/*
 * Holds one ModeFactory, built with argument 7 at class load and shared by all users.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ModeFactory SHARED_FACTORY = new ModeFactory(7);
}
