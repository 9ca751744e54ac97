// Stands in for media3's analytics collector, under another of its names.
package unnamed;

public class Analytics {
    /** The media period the events are about. */
    public static class Queue {
        public Object current;
    }

    public final Queue queue = new Queue();
    public PeriodTracker periodTracker;
    public PlayerHandle player;

    public AnalyticsEvent createEvent(Object period) {
        return new AnalyticsEvent(0);
    }

    public void sendEvent(AnalyticsEvent event, int eventFlag, Object callback) {
    }
}
