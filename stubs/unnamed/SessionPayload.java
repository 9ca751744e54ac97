// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SessionPayload {
    public int intValue;
    public int intValue1;
    public SessionPayload(int intValue, int intValue1) {
        this.intValue = intValue;
        this.intValue1 = intValue1;
    }
}
