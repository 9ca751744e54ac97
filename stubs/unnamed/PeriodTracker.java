// Stand-in for media3 analytics' MediaPeriodQueueTracker, under a renamed name.
package unnamed;

public class PeriodTracker {
    public Object queue = FrozenList.EMPTY;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period = new Period();
    public Object timeline;

    /** The period that plays now: the playing period of the queue, if any. */
    public static ConnectionState resolveCurrentPeriod(PlayerHandle player, FrozenList queue, ConnectionState playingPeriod, Period period) {
        return playingPeriod;
    }

    public void updateTimeline(Object timeline) {
        this.timeline = timeline;
    }
}
