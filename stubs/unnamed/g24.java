// Stand-in for Firestore's index matcher; the in-memory store has no field indexes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class g24 {
    /** The index entries of the value. */
    public List<Object> a(Object value) {
        return new ArrayList<>();
    }
}
