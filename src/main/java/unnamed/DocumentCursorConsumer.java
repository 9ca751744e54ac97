/*
 * Cursor row callback with two jobs, chosen by kind. Kind 0 collects decoded rows into a list and
 * skips ids it has already seen. Any other kind deletes targets whose id is absent from a
 * SparseArray and counts how many it removed. The owner, seen and sink fields are cast according
 * to kind, so the constructor arguments must match the kind given.
 */
package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

public final class DocumentCursorConsumer implements ObjectConsumer {
    public final int kind;
    public final Object owner;
    public final Cloneable seen;
    public final Object sink;

    public DocumentCursorConsumer(Object owner, Cloneable seen, Object sink, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.seen = seen;
        this.sink = sink;
    }

    @Override // unnamed.ObjectConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        Object sink = this.sink;
        Cloneable seen = this.seen;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                CallbackState state = (CallbackState) owner;
                HashSet hashSet = (HashSet) seen;
                ArrayList arrayList = (ArrayList) sink;
                Cursor cursor = (Cursor) value;
                int id = cursor.getInt(0);
                // Only the first row for each id in column 0 is decoded from the blob in column 1;
                // later rows with the same id are ignored.
                if (hashSet.contains(id)) {
                    return;
                }
                hashSet.add(id);
                arrayList.add(state.decode(cursor.getBlob(1), id));
                return;
            default:
                TraceScope scope = (TraceScope) owner;
                SparseArray sparseArray = (SparseArray) seen;
                int[] removedCount = (int[]) sink;
                Cursor targetCursor = (Cursor) value;
                scope.getClass();
                int targetId = targetCursor.getInt(0);
                // A target found in the sparse array is left alone. Otherwise its target_documents
                // rows are deleted before its targets row, the owner's targetCount drops by one,
                // and the shared one-element removedCount array lets the caller read the running
                // total afterwards.
                if (sparseArray.get(targetId) == null) {
                    TransactionOwner db = (TransactionOwner) scope.db;
                    db.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
                    db.execute("DELETE FROM targets WHERE target_id = ?", targetId);
                    scope.targetCount--;
                    removedCount[0] = removedCount[0] + 1;
                    return;
                }
                return;
        }
    }
}
