// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public class IdentifiedStateBase {
    public UUID uUID;
    public WorkPeriodItem workPeriodItem;
    public LinkedHashSet linkedHashSet;

    public IdentifiedStateBase(UUID uUID, WorkPeriodItem workPeriodItem, LinkedHashSet linkedHashSet) {
        this.uUID = uUID;
        this.workPeriodItem = workPeriodItem;
        this.linkedHashSet = linkedHashSet;
    }
}
