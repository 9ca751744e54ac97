// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MeasurementLogger {
    public Object verbose;
}
