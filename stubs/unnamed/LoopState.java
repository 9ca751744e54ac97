// Stands in for media3's composition playback state (looping sequences), under its renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LoopState {
    public final Object lock = new Object();
    public final Object positionLock = new Object();
    public final List<Object> listeners = new ArrayList<>();
    public boolean loopingEnabled;
    public int unfinishedSequenceCount;
    public long maxDurationUs;
    public SequenceGroup sequenceGroup;
    public SessionRef sessionRef;
    public TrackInfo trackInfo;
    public ValueHolder holder;
    public NamePair labels;

    /** The sequences that play together. */
    public static final class SequenceGroup {
        public List<Object> sequences = new ArrayList<>();
    }
}
