/*
 * Grows a sequence of bits packed 32 to an int, with bit i at position i & 31 of word i / 32. It
 * supports appending, testing, range checks, searching and in-place reversal. numBits counts the
 * bits in use, while ourElems may hold spare words. appendBit grows the array through
 * ensureCapacity, whereas setBit and getBit index the array directly without checks. Equality and
 * hashing cover both the count and every word of the array.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int numBits;
    public int[] ourElems;

    public BitVector() {
        this.numBits = 0;
        this.ourElems = new int[1];
    }

    public BitVector(int numBits) {
        this.numBits = numBits;
        // Rounds up to whole words: 33 bits need (33 + 31) / 32 = 2 ints.
        this.ourElems = new int[(numBits + 31) / 32];
    }

    // Leaves the fields unset; the caller fills them in.
    public BitVector(int ignoredBits, int ignoredWords) {
    }

    public final void ensureCapacity(int size) {
        // Capacity in bits is the array length times 32. Growth allocates just enough words for
        // size and copies the old words across.
        if (size > (this.ourElems.length << 5)) {
            int[] grown = new int[(size + 31) / 32];
            System.arraycopy(this.ourElems, 0, grown, 0, this.ourElems.length);
            this.ourElems = grown;
        }
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.numBits + 1);
        if (bit) {
            int[] elems = this.ourElems;
            int index = this.numBits;
            int word = index / 32;
            // A false bit leaves the word untouched, so the bit at that position must already be
            // zero.
            elems[word] = (1 << (index & 31)) | elems[word];
        }
        this.numBits++;
    }

    public final void appendBits(int value, int count) {
        // Out-of-range counts are logged and ignored. Bits are taken from value most significant
        // first, so appendBits(0b101, 3) appends 1, then 0, then 1.
        if (count < 0 || count > 32) {
            StandardOutcome3.log("Num bits must be between 0 and 32");
            return;
        }
        ensureCapacity(this.numBits + count);
        while (count > 0) {
            appendBit(((value >> (count - 1)) & 1) == 1);
            count--;
        }
    }

    @Override
    public final Object clone() {
        // The word array is copied, so the clone and the original don't share storage.
        int[] elems = (int[]) this.ourElems.clone();
        int bits = this.numBits;
        BitVector copy = new BitVector(0, 0);
        copy.ourElems = elems;
        copy.numBits = bits;
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) other;
        return this.numBits == bitVector.numBits && Arrays.equals(this.ourElems, bitVector.ourElems);
    }

    public final boolean getBit(int index) {
        return (this.ourElems[index / 32] & (1 << (index & 31))) != 0;
    }

    public final int getByteCount() {
        return (this.numBits + 7) / 8;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.ourElems) + (this.numBits * 31);
    }

    public final boolean isRangeClear(int start, int end) {
        // end is exclusive. Bad bounds go to RangeChecks.fail, and the method then answers false.
        if (end < start || start < 0 || end > this.numBits) {
            RangeChecks.fail();
            return false;
        }
        if (end == start) {
            return true;
        }
        int last = end - 1;
        int firstWord = start / 32;
        int lastWord = last / 32;
        for (int word = firstWord; word <= lastWord; word++) {
            int firstBit = word > firstWord ? 0 : start & 31;
            int lastBit = 31;
            if (word >= lastWord) {
                lastBit = last & 31;
            }
            // Masks bits firstBit through lastBit of one word. For 3 and 5, (2 << 5) - (1 << 3) =
            // 64 - 8 = 56, binary 111000. When lastBit is 31, 2 << 31 overflows to 0, and 0 - (1
            // << firstBit) still sets every bit from firstBit upward.
            if ((((2 << lastBit) - (1 << firstBit)) & this.ourElems[word]) != 0) {
                return false;
            }
        }
        return true;
    }

    public final int nextClearBit(int from) {
        int size = this.numBits;
        if (from >= size) {
            return size;
        }
        int word = from / 32;
        // -(1 << k) keeps only bits k and above, so bits before from are ignored. Inverting the
        // word turns clear bits into set ones, which numberOfTrailingZeros can then find.
        int current = (-(1 << (from & 31))) & ~this.ourElems[word];
        while (current == 0) {
            word++;
            int[] elems = this.ourElems;
            if (word == elems.length) {
                return this.numBits;
            }
            current = ~elems[word];
        }
        // The result is capped at numBits because spare positions past the end also read as clear.
        return Math.min(Integer.numberOfTrailingZeros(current) + (word << 5), this.numBits);
    }

    public final int nextSetBit(int from) {
        int size = this.numBits;
        if (from >= size) {
            return size;
        }
        int word = from / 32;
        // Works the same way as nextClearBit but without inverting, so it finds set bits. It
        // returns numBits when none remain.
        int current = (-(1 << (from & 31))) & this.ourElems[word];
        while (current == 0) {
            word++;
            int[] elems = this.ourElems;
            if (word == elems.length) {
                return this.numBits;
            }
            current = elems[word];
        }
        return Math.min(Integer.numberOfTrailingZeros(current) + (word << 5), this.numBits);
    }

    public final void reverse() {
        int[] reversed = new int[this.ourElems.length];
        int lastWord = (this.numBits - 1) / 32;
        int wordCount = lastWord + 1;
        for (int word = 0; word < wordCount; word++) {
            long value = this.ourElems[word];
            // Swaps adjacent bits, then pairs, nibbles, bytes and finally halves, which reverses
            // all 32 bits. The masks drop the high bits that come from sign extension in the long
            // arithmetic.
            long swapped1 = ((value & 0x55555555L) << 1) | ((value >> 1) & 0x55555555L);
            long swapped2 = ((swapped1 & 0x33333333L) << 2) | ((swapped1 >> 2) & 0x33333333L);
            long swapped4 = ((swapped2 & 0x0f0f0f0fL) << 4) | ((swapped2 >> 4) & 0x0f0f0f0fL);
            long swapped8 = ((swapped4 & 0x00ff00ffL) << 8) | ((swapped4 >> 8) & 0x00ff00ffL);
            // The word order is reversed as well, so the last used word lands first.
            reversed[lastWord - word] = (int) (((swapped8 & 0xffffL) << 16) | ((swapped8 >> 16) & 0xffffL));
        }
        // When numBits isn't a multiple of 32, the reversed bits sit too high by the unused count,
        // so the whole array is shifted down across word boundaries. With 40 bits in 2 words, the
        // shift is 64 - 40 = 24.
        if (this.numBits != wordCount << 5) {
            int shift = (wordCount << 5) - this.numBits;
            int carry = reversed[0] >>> shift;
            for (int word = 1; word < wordCount; word++) {
                int next = reversed[word];
                reversed[word - 1] = carry | (next << (32 - shift));
                carry = next >>> shift;
            }
            reversed[lastWord] = carry;
        }
        this.ourElems = reversed;
    }

    public final void setBit(int index) {
        int[] elems = this.ourElems;
        int word = index / 32;
        elems[word] = (1 << (index & 31)) | elems[word];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.numBits / 8) + this.numBits + 1);
        for (int i = 0; i < this.numBits; i++) {
            // A space precedes every group of eight bits, so the string starts with a space.
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}
