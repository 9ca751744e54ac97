/*
 * Binder interface for Room's multi-instance invalidation service, with one call that passes an id
 * and table names.
 */
package unnamed;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    /**
     * Replacing '$' with '.' yields the descriptor
     * "androidx.room.IMultiInstanceInvalidationService".
     */
    public static final String descriptor = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void onInvalidated(int id, String[] names);
}
