/*
 * Holds the boolean flag that turns verbose logging on; it is off by default.
 */
package unnamed;

public abstract class LogFlags {

    public static final BooleanFlag verboseLoggingEnabled = BooleanFlag.create("gads:log:verbose_enabled", false);
}
