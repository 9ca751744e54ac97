// Stand-in for the list of target ids of a Firestore watch change.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class TargetIdList extends ArrayList<Integer> {
    public TargetIdList(Collection<Integer> ids) {
        super(ids);
    }
}
