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

    public void currentEventTime() {
    }

    public Object queue;

    public void eventTimeFor(QueuedItem queuedItem) {
    }
}
