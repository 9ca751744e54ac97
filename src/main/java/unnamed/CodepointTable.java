/*
 * Reads glyph records out of a flatbuffer held by the repository's root list. getTable resolves
 * this object's element of the root's vector into a per-thread GlyphEntry view, and codepointAt
 * and toString read fields through that view. The view is shared per thread, so each getTable call
 * repositions the same object, and any earlier result on that thread then points at the new table.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {

    // One reusable flatbuffer view per thread.
    public static final ThreadLocal ENTRY = new ThreadLocal();

    public volatile int glyphState = 0;

    public final ActionCallbackAdapter repository;

    public final int index;

    public CodepointTable(ActionCallbackAdapter repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    /**
     * Field slot 16 holds a relative offset to an int vector. The int at vectorField plus
     * vectorField is the vector start, whose first 4 bytes hold the length. Example: offset 8 and
     * table position 100 give vectorField 108; an int of 20 there puts the length at 128, and
     * position 2 reads 140. An absent field yields 0.
     */
    public final int codepointAt(int position) {
        FlatTable table = this.getTable();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            int vectorField = offset + table.position;
            return buffer.getInt((buffer.getInt(vectorField) + vectorField + 4) + 4 * position);
        } else {
            return 0;
        }
    }

    public final GlyphEntry getTable() {
        ThreadLocal local = ENTRY;
        GlyphEntry entry = (GlyphEntry) local.get();
        if (entry == null) {
            entry = new GlyphEntry();
            local.set(entry);
        }

        // The root's slot 6 is a vector of table offsets whose elements sit 4 bytes apart, indexed
        // by this.index. Each table's vtable starts at the table position minus the int stored
        // there.
        FlatTable list = (GlyphList) this.repository.root;
        int offset = list.fieldOffset(6);
        if (offset != 0) {
            int vectorField = offset + list.position;
            int vectorStart = ((ByteBuffer) list.buffer).getInt(vectorField) + vectorField + 4;
            int elementField = this.index * 4 + vectorStart;
            int tablePosition = ((ByteBuffer) list.buffer).getInt(elementField) + elementField;
            ByteBuffer buffer = (ByteBuffer) list.buffer;
            entry.buffer = buffer;
            if (buffer != null) {
                entry.position = tablePosition;
                int vtableStart = tablePosition - buffer.getInt(tablePosition);
                entry.vtableStart = vtableStart;
                entry.vtableSize = ((ByteBuffer) entry.buffer).getShort(vtableStart);
            } else {
                entry.position = 0;
                entry.vtableStart = 0;
                entry.vtableSize = 0;
            }
        }

        return entry;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        FlatTable table = this.getTable();
        int idOffset = table.fieldOffset(4);
        int id;
        if (idOffset != 0) {
            id = ((ByteBuffer) table.buffer).getInt(idOffset + table.position);
        } else {
            id = 0;
        }

        builder.append(Integer.toHexString(id));
        builder.append(", codepoints:");
        FlatTable codepointTable = this.getTable();
        int codepointsOffset = codepointTable.fieldOffset(16);
        int count;
        // The count comes from the vector's length prefix, so a table without the field prints no
        // codepoints.
        if (codepointsOffset != 0) {
            int vectorField = codepointsOffset + codepointTable.position;
            int vectorStart = ((ByteBuffer) codepointTable.buffer).getInt(vectorField) + vectorField;
            count = ((ByteBuffer) codepointTable.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }

        for (int i = 0; i < count; ++i) {
            builder.append(Integer.toHexString(this.codepointAt(i)));
            builder.append(" ");
        }

        return builder.toString();
    }
}
