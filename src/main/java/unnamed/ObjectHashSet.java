/*
 * Keeps a set with linear probing over a power-of-two Object array, plus a ring-buffer append that
 * reuses the same fields. add spreads the hash, probes forward to an empty slot or an equal
 * element, and doubles the table at a 0.75 load threshold. backshiftRemove closes a hole by
 * sliding later chain members back. table, mask and threshold must be set before use, since the
 * constructor allocates nothing.
 */
package unnamed;

public final class ObjectHashSet {

    public int mask;
    public int size;
    public int threshold;
    public Object[] table;

    public ObjectHashSet() {
        super();
    }

    public void add(Cancelable2 element) {
        Object[] table = this.table;
        int mask = this.mask;
        // Fibonacci hashing spreads the hash before masking.
        int hash = element.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;
        Object existing = table[index];
        probe: {
            if (existing != null) {
                // Any equal element on the chain, up to the first empty slot, means nothing is
                // inserted; equality uses equals, not identity.
                if (existing.equals(element)) {
                    return;
                }
                Object next;
                do {
                    index++;
                    index &= mask;
                    next = table[index];
                    if (next == null) {
                        break probe;
                    }
                } while (!next.equals(element));
                return;
            }
        }
        table[index] = element;
        int newSize = this.size + 1;
        this.size = newSize;
        // With 16 slots the threshold is 12, so the insert that brings size to 12 doubles the
        // table to 32 with threshold 24.
        if (newSize >= this.threshold) {
            Object[] oldTable = this.table;
            int length = oldTable.length;
            int newLength = length << 1;
            int newMask = newLength - 1;
            Object[] newTable = new Object[newLength];
            while (true) {
                // Counts down the remaining entries while scanning the old table from its end, so
                // exactly size elements are rehashed.
                int remaining = newSize - 1;
                if (newSize == 0) {
                    break;
                }
                Object entry;
                do {
                    length--;
                    entry = oldTable[length];
                } while (entry == null);
                int entryHash = entry.hashCode() * -1640531527;
                int slot = (entryHash ^ entryHash >>> 16) & newMask;
                if (newTable[slot] != null) {
                    do {
                        slot++;
                        slot &= newMask;
                    } while (newTable[slot] != null);
                }
                newTable[slot] = oldTable[length];
                newSize = remaining;
            }
            this.mask = newMask;
            this.threshold = (int) (newLength * 0.75F);
            this.table = newTable;
            return;
        }
    }

    /**
     * Ring-buffer append: size is the tail index, mask the head index and threshold the capacity
     * minus one, used as the wrap mask.
     */
    public void addLast(Element2 element) {
        Object[] table = this.table;
        int tail = this.size;
        table[tail] = element;
        int next = this.size = this.threshold & tail + 1;
        int head = this.mask;
        // Tail reaching head means full: with length 8, head 3 and tail 2, next is 3, so the
        // buffer doubles to 16, head becomes 0, tail 8 and the wrap mask 15.
        if (next == head) {
            int length = table.length;
            int headCount = length - head;
            int newLength = length << 1;
            // A negative doubled length means int overflow, and then only the capacity error is
            // logged.
            if (newLength >= 0) {
                Object[] grown = new Object[newLength];
                BytesJoiner.copyRange(0, head, length, table, grown);
                Object[] current = this.table;
                BytesJoiner.copyRange(headCount, 0, this.mask, current, grown);
                this.table = grown;
                this.mask = 0;
                this.size = length;
                newLength--;
                this.threshold = newLength;
                return;
            }
            ErrorLogger.log("Max array capacity exceeded");
        }
    }

    // Backward-shift deletion: moves later entries of the probe chain into the hole.
    public void backshiftRemove(int hole, int mask, Object[] table) {
        this.size--;
        while (true) {
            int next = hole + 1;
            while (true) {
                next &= mask;
                Object entry = table[next];
                if (entry == null) {
                    table[hole] = null;
                    return;
                }
                int hash = entry.hashCode() * -1640531527;
                int home = (hash ^ hash >>> 16) & mask;
                // An entry fills the hole only if its home slot is not cyclically in (hole, next]:
                // with mask 7, hole 2 and next 3, an entry whose home is 2 moves, while one whose
                // home is 3 stays.
                if (hole <= next ? hole >= home || home > next : hole >= home && home > next) {
                    table[hole] = entry;
                    hole = next;
                    break;
                }
                next++;
            }
        }
    }
}
