/*
 * Holds static flag definitions for crash-loop counting and for when those counts reset, each
 * built from a string key and a default value. The boolean entries default to false, and the two
 * count entries are built with ofLong and default to -1. The class is abstract and has no methods
 * or instance state, so other code only reads these shared constants.
 */
package unnamed;

public abstract class CrashLoopFlags {

    public static final BooleanFlag alwaysEnableCrashLoopCounter = BooleanFlag.ofBoolean("gads:always_enable_crash_loop_counter_v3:enabled", false);
    public static final BooleanFlag crashLoopStatsSignal = BooleanFlag.ofBoolean("gads:crash_loop_stats_signal_v3:enabled", false);
    public static final BooleanFlag crashWithoutFlagWriteCount = BooleanFlag.ofBoolean("gads:crash_without_flag_write_count_v3:enabled", false);
    public static final BooleanFlag crashWithoutWriteResetCount = BooleanFlag.ofLong("gads:crash_without_write_reset_v3:count", -1L);
    public static final BooleanFlag initWithoutFlagWriteCount = BooleanFlag.ofBoolean("gads:init_without_flag_write_count_v3:enabled", false);
    public static final BooleanFlag initWithoutWriteResetCount = BooleanFlag.ofLong("gads:init_without_write_reset_v3:count", -1L);
    public static final BooleanFlag resetAppSettings = BooleanFlag.ofBoolean("gads:reset_app_settings_v3:enabled", false);
    public static final BooleanFlag resetCountsOnFailureService = BooleanFlag.ofBoolean("gads:reset_counts_on_failure_service_v3:enabled", false);
    public static final BooleanFlag resetCountsOnLocalFlagSave = BooleanFlag.ofBoolean("gads:reset_counts_on_local_flag_save_v3:enabled", false);
    public static final BooleanFlag resetCountsOnSuccessfulService = BooleanFlag.ofBoolean("gads:reset_counts_on_successful_service_v3:enabled", false);
}
