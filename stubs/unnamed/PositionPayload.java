// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PositionPayload {
    public int intValue;
    public int intValue1;
    public PositionPayload(int intValue, int intValue1) {
        this.intValue = intValue;
        this.intValue1 = intValue1;
    }
}
