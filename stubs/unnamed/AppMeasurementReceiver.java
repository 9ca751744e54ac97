// Stands in for a renamed Firebase measurement broadcast receiver state.
package unnamed;

public class AppMeasurementReceiver {
    /** Reads measurement flags. */
    public static class FlagConfig {
        public boolean isEnabled(Object scope, ConfigFlag flag) {
            return false;
        }
    }

    public final FlagConfig flagConfig = new FlagConfig();
    public EventLogger logger;
    public WorkerExecutor worker;

    public static void checkInit(Object component) {
    }
}
