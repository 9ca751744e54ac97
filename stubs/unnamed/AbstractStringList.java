// Stand-in for a piece of protobuf's runtime: the base of its lists, which may be frozen.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractStringList extends AbstractList implements CopyableList {
    public boolean isMutable;

    public AbstractStringList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public void addByteString(ByteString3 byteString3) {
    }
}
