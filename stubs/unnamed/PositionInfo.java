// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PositionInfo {
    public static Object DEFAULT;
    public long positionUs;
}
