// Stand-in for Firestore's field path: its segments.
package unnamed;

import java.util.List;

public class FieldPathSegments {
    public final List<String> segments;

    public FieldPathSegments(List<String> segments) {
        this.segments = segments;
    }
}
