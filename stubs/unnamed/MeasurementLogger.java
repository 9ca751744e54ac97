// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MeasurementLogger {
    public final LevelLogger verbose = new LevelLogger(android.util.Log.VERBOSE);
}
