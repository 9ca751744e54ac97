// Stand-in for a piece of ExoPlayer.
package unnamed;

public class EventMessage {
    public int intValue;
    public PositionPayload positionPayload;
    public int intValue2;

    public EventMessage(int intValue, PositionPayload positionPayload, int intValue2) {
        this.intValue = intValue;
        this.positionPayload = positionPayload;
        this.intValue2 = intValue2;
    }
}
