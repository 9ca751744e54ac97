// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SessionEvent {
    public int intValue;
    public SessionPayload sessionPayload;
    public int intValue2;
    public SessionEvent(int intValue, SessionPayload sessionPayload, int intValue2) {
        this.intValue = intValue;
        this.sessionPayload = sessionPayload;
        this.intValue2 = intValue2;
    }
}
