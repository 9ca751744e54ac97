// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class RecordingState {
    public static RecordingState STOPPED;
    public static RecordingState STARTED;
    public static RecordingState RECORDING;
    public static RecordingState RESUMED;
    public static RecordingState PAUSED;
}
