// Stand-in for ExoPlayer's analytics collector, under a renamed name. The stand-in player has no
// analytics listeners, so the events it is sent reach no one.
package unnamed;

public final class AnalyticsDispatcher extends Analytics {
    /** The media periods the player is playing and reading. */
    public static final class Periods {
        public Object readingPeriod;
    }

    /** The time and period an event belongs to. */
    public static final class EventTime {
        public final long realtimeMs;
        public final MediaPeriodKey period;

        public EventTime(long realtimeMs, MediaPeriodKey period) {
            this.realtimeMs = realtimeMs;
            this.period = period;
        }
    }

    public final Periods periodTracker = new Periods();

    public EventTime createEventTime(MediaPeriodKey period) {
        return new EventTime(android.os.SystemClock.elapsedRealtime(), period);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, AnalyticsEvent event) {
    }
}
