// Stand-in for Firestore's field index: id (a), collection group (b), segments (c), state (d).
package unnamed;

import java.util.List;

public class no {
    public final int a;
    public final String b;
    public final List<Object> c;
    public final po d;

    public no(int id, String collectionGroup, List<Object> segments, po state) {
        this.a = id;
        this.b = collectionGroup;
        this.c = segments;
        this.d = state;
    }
}
