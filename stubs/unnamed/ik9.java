// Stand-in for Firestore's document overlay cache: its database (b) and user id (d).
package unnamed;

import android.database.Cursor;

import java.util.Map;

public class ik9 {
    public fd4 b;
    public Object d;

    /** Reads the overlay of the cursor's row into the map. */
    public void L(ks queue, Map<Object, Object> overlays, Cursor cursor) {
    }
}
