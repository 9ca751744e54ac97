// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class RecordingState {
    public static Object STOPPED;
    public static Object STARTED;
    public static Object RECORDING;
    public static Object RESUMED;
    public static Object PAUSED;
}
