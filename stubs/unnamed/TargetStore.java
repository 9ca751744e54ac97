// Stand-in for Firestore's target cache in memory: targets and their counters.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TargetStore {
    public final List<TargetRecord> targets = new ArrayList<>();
    public int highestTargetId;
    public long lastSequenceNumber;
    public int targetCount;

    public void add(TargetRecord target) {
        targets.add(target);
    }

    /** Nothing to save: the targets live in memory only. */
    public void saveMetadata() {
    }
}
