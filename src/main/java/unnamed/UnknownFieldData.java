/*
 * Holds fields as parallel arrays of wire tags and values in arrival order, with count marking the
 * used slots. storeField appends only while mutable, growing the arrays through ensureCapacity.
 * writeTo re-emits each field by the wire type in its tag's low three bits, and getSerializedSize
 * computes the encoded length and caches it. equals and hashCode look only at the first count
 * entries, so spare capacity never affects them.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldData {
    /**
     * Shared empty immutable instance; storeField on it goes to Logger4.failUnsupported instead of
     * appending.
     */
    public static final UnknownFieldData DEFAULT_INSTANCE = new UnknownFieldData(0, new int[0], new Object[0], false);
    public int count;
    /**
     * When false, storeField refuses to append; newInstance sets it true.
     */
    public boolean mutable;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;
    /**
     * Each tag holds the field number above the low 3 bits and the wire type in them; e.g. tag 26
     * is field 3, wire type 2.
     */
    public int[] tags;
    public Object[] values;

    public UnknownFieldData(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Starts mutable with room for 8 entries; ensureCapacity grows it later.
     */
    public static UnknownFieldData newInstance() {
        return new UnknownFieldData(0, new int[8], new Object[8], true);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean tagsEqual;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldData)) {
            return false;
        }
        UnknownFieldData other = (UnknownFieldData) obj;
        int count = this.count;
        // Counts must match, then tags in order, then values by equals, so the same fields in
        // another order are unequal.
        if (count == other.count) {
            int[] tags = this.tags;
            int[] otherTags = other.tags;
            int index = 0;
            while (true) {
                if (index >= count) {
                    tagsEqual = true;
                    break;
                }
                if (tags[index] != otherTags[index]) {
                    tagsEqual = false;
                    break;
                }
                index++;
            }
            if (tagsEqual) {
                Object[] values = this.values;
                Object[] otherValues = other.values;
                int size = this.count;
                for (int i = 0; i < size; i++) {
                    if (!values[i].equals(otherValues[i])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        // Count, tags and values are folded in that order with multiplier 31, each sequence seeded
        // with 17, so the hash is order-dependent like equals.
        int result = count + 527;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = (tagsHash * 31) + tags[i];
        }
        int partial = (result * 31) + tagsHash;
        Object[] values = this.values;
        int size = this.count;
        int valuesHash = 17;
        for (int i = 0; i < size; i++) {
            valuesHash = (valuesHash * 31) + values[i].hashCode();
        }
        return (partial * 31) + valuesHash;
    }

    public final void writeTo(FieldWriter writer) throws IOException {
        CodedWriter output = (CodedWriter) writer.output;
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                // Wire types: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 group, 5 fixed
                // 32-bit; each value must have the Java type its branch casts to.
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                switch (wireType) {
                    case 0:
                        output.writeUInt64(fieldNumber, (Long) value);
                        break;
                    case 1:
                        output.writeFixed64(fieldNumber, (Long) value);
                        break;
                    case 2:
                        output.writeBytes(fieldNumber, (ByteData) value);
                        break;
                    case 3:
                        // Groups are framed by start and end tags
                        output.writeTag(fieldNumber, 3);
                        ((UnknownFieldData) value).writeTo(writer);
                        // The end tag (wire type 4) has the same field number and closes the group
                        // the recursive write filled.
                        output.writeTag(fieldNumber, 4);
                        break;
                    case 5:
                        output.writeFixed32(fieldNumber, (Integer) value);
                        break;
                    default:
                        // Any other wire type reports an error and stops, leaving earlier fields
                        // already written.
                        Logger4.reportError(new InvalidMessageException());
                        return;
                }
            }
        }
    }

    public final int getSerializedSize() {
        int tagSize;
        int fieldSize;
        int size = this.memoizedSize;
        // Returns the total cached by an earlier call without recounting.
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            switch (wireType) {
                case 0:
                    // Tag varint plus value varint; e.g. field 1 holding 300 costs 1 + 2 = 3
                    // bytes.
                    total += CodedWriter.varint64Size(((Long) this.values[i]).longValue()) + CodedWriter.varint32Size(fieldNumber << 3);
                    break;
                case 1:
                    ((Long) this.values[i]).getClass();
                    tagSize = CodedWriter.varint32Size(fieldNumber << 3);
                    fieldSize = tagSize + 8;
                    total += fieldSize;
                    break;
                case 2:
                    ByteData bytes = (ByteData) this.values[i];
                    tagSize = CodedWriter.varint32Size(fieldNumber << 3);
                    int length = bytes.size();
                    total = SizeMath.addDelimitedSize(length, length, tagSize, total);
                    break;
                case 3:
                    tagSize = CodedWriter.varint32Size(fieldNumber << 3);
                    // The tag size is doubled to count both the start and end tags, which share
                    // the field number; e.g. a group in field 2 with a 5-byte body costs 2 + 5 =
                    // 7.
                    fieldSize = ((UnknownFieldData) this.values[i]).getSerializedSize() + (tagSize * 2);
                    total += fieldSize;
                    break;
                // A stray end-group tag or an unknown type reports an error and returns 0 without
                // caching, so the next call recounts.
                case 4:
                default:
                    ErrorReporter.report(new InvalidMessageException());
                    return 0;
                case 5:
                    ((Integer) this.values[i]).getClass();
                    tagSize = CodedWriter.varint32Size(fieldNumber << 3);
                    fieldSize = tagSize + 4;
                    total += fieldSize;
                    break;
            }
        }
        this.memoizedSize = total;
        return total;
    }

    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            // Capacity is made sure first, so writing at index count stays in bounds.
            ensureCapacity(this.count + 1);
            int[] tags = this.tags;
            int count = this.count;
            tags[count] = tag;
            this.values[count] = value;
            this.count = count + 1;
            return;
        }
        // Immutable instances reject appends here.
        Logger4.failUnsupported();
    }

    public final void ensureCapacity(int minCapacity) {
        int[] tags = this.tags;
        if (minCapacity > tags.length) {
            int count = this.count;
            // Grows by half of count but never below the request or 8; e.g. count 8 needing 9
            // gives 12, and a first growth from 0 gives 8.
            int grown = count / 2 + count;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }
}
