// Stand-in for a piece of gRPC.
package unnamed;

public class CallSettings {
    public java.util.concurrent.Executor executor;

    public static CallSettingsBuilder toBuilder(CallSettings callSettings) {
        return null;
    }

    public CallSettingsBuilder callSettingsBuilder;

    public CallSettings(CallSettingsBuilder callSettingsBuilder) {
        this.callSettingsBuilder = callSettingsBuilder;
    }

    /**
     * Gives null here; gRPC returns a copy with the option set.
     */
    public CallSettings withOption(Object value, MethodSettings methodSettings) {
        return null;
    }
}
