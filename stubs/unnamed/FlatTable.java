// Stand-in for a piece of a bundled library: a FlatBuffers table read from a byte buffer.
package unnamed;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    // The field's offset from the table start, or 0 when the vtable does not reach that field.
    public int fieldOffset(int intValue) {
        return intValue < vtableSize ? buffer.getShort(vtableStart + intValue) : 0;
    }
}
