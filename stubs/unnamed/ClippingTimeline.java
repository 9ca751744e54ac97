// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ClippingTimeline extends ForwardingTimeline {
    public ScreenState screenState;
    public long longValue;
    public long longValue2;

    /**
     * Skips ExoPlayer's checks that throw IllegalClippingException.
     */
    public ClippingTimeline(ScreenState screenState, long longValue, long longValue2) {
        this.screenState = screenState;
        this.longValue = longValue;
        this.longValue2 = longValue2;
    }
}
