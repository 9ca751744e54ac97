/*
 * Reads header data from an HPACK-style byte stream: prefixed integers, raw or Huffman-coded
 * strings, and a dynamic table indexed after the fixed table jc2.b. The dynamic table fills a
 * growable array from its end toward the front, so headIndex sits just before the newest entry and
 * the oldest entries lie at the tail. insertEntry evicts from that tail until a new entry fits
 * within maxDynamicTableSize.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackReader {
    public z92[] dynamicTable;
    public int dynamicTableSize;
    public int entryCount;
    public int headIndex;
    public int headerTableSizeSetting;
    public int maxDynamicTableSize;
    /**
     * Each inserted entry is appended here, even one larger than the whole table.
     */
    public final ArrayList addedEntries = new ArrayList();
    public final e24 source;

    /**
     * The table starts with 8 slots and headIndex on the last slot, meaning empty.
     */
    public HpackReader(mc2 input) {
        z92[] initialTable = new z92[8];
        this.dynamicTable = initialTable;
        this.headIndex = initialTable.length - 1;
        this.entryCount = 0;
        this.dynamicTableSize = 0;
        this.headerTableSizeSetting = 4096;
        this.maxDynamicTableSize = 4096;
        this.source = new e24(input);
    }

    /**
     * Walks from the last slot (oldest entry) back toward headIndex, dropping entries until their
     * sizes cover bytesToRecover, then slides the survivors toward the tail. Example with 8 slots
     * and entries at 6 and 7: evicting one drops slot 7, copies slot 6 into 7 and moves headIndex
     * from 5 to 6.
     */
    public final int evictEntries(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length;
            int head;
            while (true) {
                index--;
                head = this.headIndex;
                if (index < head || bytesToRecover <= 0) {
                    break;
                }
                z92 entry = this.dynamicTable[index];
                int entrySize = entry.c;
                bytesToRecover -= entrySize;
                this.dynamicTableSize -= entrySize;
                this.entryCount--;
                evicted++;
            }
            z92[] table = this.dynamicTable;
            System.arraycopy(table, head + 1, table, head + 1 + evicted, this.entryCount);
            this.headIndex += evicted;
        }
        return evicted;
    }

    public final r10 getEntry(int index) {
        if (index >= 0) {
            z92[] staticTable = jc2.b;
            if (index <= staticTable.length - 1) {
                return staticTable[index].a;
            }
        }
        // An index past jc2.b counts from the newest dynamic entry: index jc2.b.length maps to
        // headIndex + 1.
        int dynamicOffset = index - jc2.b.length;
        int position = this.headIndex + 1 + dynamicOffset;
        if (position >= 0) {
            z92[] table = this.dynamicTable;
            if (position < table.length) {
                return table[position].a;
            }
        }
        hc2.c(index + 1, "Header index too large ");
        return null;
    }

    public final void insertEntry(z92 entry) {
        this.addedEntries.add(entry);
        int entrySize = entry.c;
        int maxSize = this.maxDynamicTableSize;
        // An entry bigger than the limit empties the table and is not stored.
        if (entrySize > maxSize) {
            Arrays.fill(this.dynamicTable, (Object) null);
            this.headIndex = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        evictEntries((this.dynamicTableSize + entrySize) - maxSize);
        int count = this.entryCount;
        z92[] table = this.dynamicTable;
        // A full array doubles with the old entries copied into its upper half, keeping their
        // order from the tail.
        if (count + 1 > table.length) {
            z92[] grownTable = new z92[table.length * 2];
            System.arraycopy(table, 0, grownTable, table.length, table.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grownTable;
        }
        int slot = this.headIndex;
        this.headIndex = slot - 1;
        this.dynamicTable[slot] = entry;
        this.entryCount++;
        this.dynamicTableSize += entrySize;
    }

    public final r10 readByteString() {
        e24 in = this.source;
        byte readByte = in.readByte();
        int bitCount = 0;
        // The top bit of the first byte flags Huffman coding; the low seven bits begin the length.
        int huffman = (readByte & 128) == 128 ? 1 : 0;
        int length = readInt(readByte & 0xff, 127);
        if (huffman != 1) {
            return in.g(length);
        }
        dd2 decoder = dd2.d;
        long byteCount = length;
        in.f(byteCount);
        byte[] encoded = in.b_2.O(byteCount);
        decoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        uy root = decoder.a;
        uy node = root;
        int index = 0;
        int bits = 0;
        while (index < encoded.length) {
            // The top eight unused bits pick a child of the current node; a childless node is a
            // symbol consuming only node.c bits, so the rest carry over.
            bits = (bits << 8) | (encoded[index] & 0xff);
            bitCount += 8;
            while (bitCount >= 8) {
                node = ((uy[]) node.d)[(bits >>> (bitCount - 8)) & 0xff];
                uy[] children = (uy[]) node.d;
                if (children != null) {
                    bitCount -= 8;
                } else {
                    byteArrayOutputStream.write(node.b);
                    bitCount -= node.c;
                    node = root;
                }
            }
            index++;
        }
        // Leftover bits are left-aligned and decoded until the match is no symbol or needs more
        // bits than remain, so trailing padding yields nothing.
        while (bitCount > 0) {
            node = ((uy[]) node.d)[(bits << (8 - bitCount)) & 0xff];
            uy[] children = (uy[]) node.d;
            int symbolBits = node.c;
            if (children != null || symbolBits > bitCount) {
                break;
            }
            byteArrayOutputStream.write(node.b);
            bitCount -= symbolBits;
            node = root;
        }
        return r10.g(byteArrayOutputStream.toByteArray());
    }

    /**
     * Beyond the prefix, seven-bit groups add in least significant first. Example with mask 127:
     * bytes 0xFF, 0x05 give 127 + 5 = 132.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        int shift = 0;
        while (true) {
            byte readByte = this.source.readByte();
            int unsigned = readByte & 0xff;
            if ((readByte & 128) == 0) {
                return prefixMask + (unsigned << shift);
            }
            prefixMask += (readByte & Byte.MAX_VALUE) << shift;
            shift += 7;
        }
    }
}
