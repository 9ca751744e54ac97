/*
 * Holds one boolean flag read by its string key, default false.
 */
package unnamed;

public abstract class ScarServiceFlags {
    public static final BooleanFlag scarServiceThreadFlag = BooleanFlag.of("gads:limit_scar_service_thread_ph:enabled", false);
}
