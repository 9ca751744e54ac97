// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ForwardingTimeline {
    public ScreenState screenState;

    public ForwardingTimeline(ScreenState screenState) {
        this.screenState = screenState;
        this.timeline = screenState;
    }

    public ForwardingTimeline() {
    }

    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return null;
    }

    /** The wrapped timeline. */
    public ScreenState timeline;
}
