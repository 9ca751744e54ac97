/*
 * Stores metadata as a flat array of alternating name bytes and value slots, with size counting
 * pairs rather than slots. put appends a pair and grows the array when it is full, and get scans
 * backwards from the newest pair. removeKey compacts the array in place, merge appends another
 * instance's pairs, and toString renders every pair. Duplicate names are kept side by side rather
 * than replaced.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public final class Metadata2 {
    public static final Logger LOGGER = Logger.getLogger(Metadata2.class.getName());

    public static final HeaderName EMPTY;

    public static final ContextHolder DEFAULT_CONTEXT;

    /**
     * Slot 2i holds the name bytes of pair i and slot 2i+1 holds its value. The array stays null
     * until the first grow.
     */
    public Object[] entries;

    public int size;

    static {
        EMPTY = new HeaderName(20);

        // Use the default context without its value, if it has one.
        ContextHolder context;
        ContextHolder base = RootContexts.DEFAULT;
        Object value = base.value;
        if (value != null) {
            ContextKey key = base.key;
            context = new ContextHolder(key, null);
        } else {
            context = base;
        }
        DEFAULT_CONTEXT = context;
    }

    public final void removeKey(HeaderBits81 key) {
        if (this.size == 0) {
            return;
        }
        // i reads pairs and kept writes them, so each pair whose name differs from key slides down
        // over removed ones and keeps its order.
        int i = 0;
        int kept = 0;
        int count;
        while (true) {
            count = this.size;
            if (i >= count) {
                break;
            }
            if (!Arrays.equals(key.nameBytes, keyAt(i))) {
                final byte[] name = keyAt(i);
                final int target = kept * 2;
                final Object[] array = this.entries;
                array[target] = name;
                final Object valueAt = array[(i * 2) + 1];
                if (array instanceof byte[][]) {
                    grow(array.length);
                }
                final Object[] current = this.entries;
                current[target + 1] = valueAt;
                kept++;
            }
            i++;
        }
        // Clears the leftover slots after compaction. For names A, B, A and key A, kept ends at 1,
        // B sits in slots 0 and 1, and slots 2 to 5 are set to null.
        Arrays.fill(this.entries, kept * 2, count * 2, (Object) null);
        this.size = kept;
    }

    public final void grow(int capacity) {
        // capacity counts slots, not pairs, and must be at least size times 2, or System.arraycopy
        // throws.
        Object[] array = new Object[capacity];
        if (this.size != 0) {
            System.arraycopy(this.entries, 0, array, 0, this.size * 2);
        }
        this.entries = array;
    }


    public final Object get(HeaderBits81 key) {
        // Searching from the last pair means the most recently put value wins when a name occurs
        // more than once. A name that is not present returns null.
        int i = this.size - 1;
        while (i >= 0) {
            if (Arrays.equals(key.nameBytes, keyAt(i))) {
                Object value = this.entries[(i * 2) + 1];
                if (value instanceof byte[]) {
                    return key.parseBytes((byte[]) value);
                }
                throw TextUtils2.invalidValue(value);
            }
            i--;
        }
        return null;
    }

    public final void merge(Metadata2 other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        Object[] array = this.entries;
        int length = array != null ? array.length : 0;
        int currentSize = this.size;
        // Grows to exactly the combined slot count when this instance is empty or lacks room. For
        // example, size 2 in an 8-slot array leaves 4 free slots, so merging 3 pairs needs 6 and
        // grows the array to 10 slots.
        if (currentSize == 0 || length - (currentSize * 2) < otherSize * 2) {
            grow((otherSize * 2) + (currentSize * 2));
        }
        Object[] otherEntries = other.entries;
        System.arraycopy(otherEntries, 0, this.entries, this.size * 2, other.size * 2);
        this.size += other.size;
    }

    public final byte[] keyAt(int i) {
        return (byte[]) this.entries[i * 2];
    }

    public final void put(HeaderBits81 key, Object value) {
        Preconditions2.checkNotNull(key, "key");
        Preconditions2.checkNotNull(value, "value");
        int count = this.size;
        int used = count * 2;
        if (used != 0) {
            // A full array doubles: 4 pairs in 8 slots grow to 16 slots. An empty instance starts
            // with 8 slots.
            if (used == (this.entries != null ? this.entries.length : 0)) {
                grow(Math.max(count * 4, 8));
            }
        } else {
            grow(Math.max(count * 4, 8));
        }

        final int index = this.size;
        this.entries[index * 2] = key.nameBytes;
        // The value is stored as the bytes the key encodes it to, and get later hands those bytes
        // back to key.parseBytes.
        final byte[] bytes = key.toBytes(value);
        this.entries[(index * 2) + 1] = bytes;
        this.size++;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Metadata(");
        for (int i = 0; i < this.size; i++) {
            if (i != 0) {
                sb.append(',');
            }
            String str = new String(keyAt(i), CharsetConstants.DEFAULT);
            sb.append(str);
            sb.append('=');
            // Names ending in -bin hold binary values, so they are encoded through DEFAULT_CONTEXT
            // instead of being decoded as text.
            if (str.endsWith("-bin")) {
                final Object obj = this.entries[(i * 2) + 1];
                if (!(obj instanceof byte[])) {
                    DrawableUtils.failCast(obj);
                    throw null;
                }
                sb.append(DEFAULT_CONTEXT.encode((byte[]) obj));
            } else {
                final Object obj2 = this.entries[(i * 2) + 1];
                if (!(obj2 instanceof byte[])) {
                    DrawableUtils.failCast(obj2);
                    throw null;
                }
                sb.append(new String((byte[]) obj2, CharsetConstants.DEFAULT));
            }
        }
        return sb.append(')').toString();
    }
}
