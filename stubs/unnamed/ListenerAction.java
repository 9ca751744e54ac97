// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ListenerAction {
    public AdErrorDetails adErrorDetails;
    public int intValue;
    public ListenerAction(AdErrorDetails adErrorDetails, int intValue) {
        this.adErrorDetails = adErrorDetails;
        this.intValue = intValue;
    }
}
