// Stand-in for a piece of a bundled library.
package unnamed;

public class DispatchHandler {
    public void dispatch(int intValue, QueuedItem queuedItem, SourceTrack sourceTrack, TargetTrack targetTrack, int intValue2) {
    }

    public Object dispatchAdd(int intValue, QueuedItem queuedItem, SourceTrack sourceTrack, TargetTrack targetTrack) {
        return null;
    }

    public Object dispatchRemove(int intValue, QueuedItem queuedItem, SourceTrack sourceTrack, TargetTrack targetTrack) {
        return null;
    }

    /** The queue of items the player plays; current is the one playing now. */
    public static final class Queue {
        public Object current;
    }

    public final Queue queue = new Queue();

    public AnalyticsDispatcher.EventTime currentEventTime() {
        return new AnalyticsDispatcher.EventTime(android.os.SystemClock.elapsedRealtime(), null);
    }

    public AnalyticsDispatcher.EventTime eventTimeFor(QueuedItem queuedItem) {
        return currentEventTime();
    }

    // Like the analytics collector it stands for, with no analytics listeners the event reaches no one.
    public void sendEvent(AnalyticsDispatcher.EventTime eventTime, int eventFlag, Object event) {
    }
}
