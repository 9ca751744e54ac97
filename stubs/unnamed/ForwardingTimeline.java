// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ForwardingTimeline {
    public ScreenState screenState;

    public ForwardingTimeline(ScreenState screenState) {
        this.screenState = screenState;
    }

    public ForwardingTimeline() {
    }

    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return null;
    }

    public Object timeline;
}
