/*
 * Concrete state record that passes its UUID, work-period state and insertion-ordered tag set
 * unchanged to the base class.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class IdentifiedTaggedState extends IdentifiedStateBase {

    public IdentifiedTaggedState(UUID id, WorkPeriodItem state, LinkedHashSet tags) {
        super(id, state, tags);
    }
}
