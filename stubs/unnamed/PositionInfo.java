// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PositionInfo {
    public static PositionInfo DEFAULT;
    public long positionUs;
}
