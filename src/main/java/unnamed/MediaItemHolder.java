/*
 * Holds a URI, an item list that the constructor always sets to the empty list, and an ItemList of
 * metadata. The constructor completes only when metadata is empty; a non-empty list reaches
 * ErrorFallback.fail and then throws. equals and hashCode both use the uri, items and metadata
 * fields.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItemHolder {
    static {
        String tag = SharedStrings.DEFAULT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    public final Uri uri;

    public final List items;

    public final ItemList metadata;

    public MediaItemHolder(final Uri uri, final ItemList metadata) {
        final List<Object> list = Collections.EMPTY_LIST;
        this.uri = uri;
        final ArrayList emptyItems = ListConstants.EMPTY;
        this.items = list;
        this.metadata = metadata;
        final ListCursor cursor = FrozenLists.EMPTY_CURSOR;
        Preconditions.checkNonnegative(4, "initialCapacity");
        final Object[] array = new Object[4];
        if (metadata.size() > 0) {
            metadata.get(0).getClass();
            ErrorFallback.fail();
            throw null;
        }
        FrozenLists.fromArray(array, 0);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItemHolder)) {
            return false;
        }
        final MediaItemHolder mediaItemHolder = (MediaItemHolder) o;
        return this.uri.equals(mediaItemHolder.uri) && this.items.equals(mediaItemHolder.items) && this.metadata.equals(mediaItemHolder.metadata);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power and 961 is 31 squared, so uri, items and metadata are
        // weighted in that order. The last step multiplies by 31 twice in long arithmetic, and the
        // cast back to int keeps only the low 32 bits.
        final int hashCode = this.uri.hashCode() * 923521;
        final int n = (this.items.hashCode() + hashCode) * 961;
        return (int) ((this.metadata.hashCode() + n) * 31 * 31L + -9223372036854775807L);
    }
}
