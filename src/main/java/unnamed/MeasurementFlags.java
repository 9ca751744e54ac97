/*
 * Holds one boolean FlagValue, built by FlagBuilder.instance with the value true.
 */
package unnamed;

public final class MeasurementFlags {
    public static final FlagValue enableFixBackgroundEngagement = FlagBuilder.instance.booleanFlag("measurement.client.sessions.enable_fix_background_engagement", true);
}
