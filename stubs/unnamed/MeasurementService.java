// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MeasurementService {
    public WorkerScheduler scheduler;
    public boolean isEnabled() {
        return false;
    }
    public DiagnosticLog log;
    public PersistedSettings settings;
    public static void checkSettings(PersistedSettings persistedSettings) {
    }
    public Object clock;
    public MeasurementDefaults config;
    public ScreenTracker screens;
    public static void checkComponent(Object object0) {
    }
    public EventLogger events;
    public static void checkInitialized(WorkerScheduler workerScheduler) {
    }
    public static void checkLog(DiagnosticLog diagnosticLog) {
    }
}
