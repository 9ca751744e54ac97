/*
 * Shared empty Metadata: it reports size 0, finds nothing on lookup and throws
 * IndexOutOfBoundsException on every indexed read, so callers must check size first.
 */
package unnamed;

public final class EmptyMetadata extends Metadata {
    public static final EmptyMetadata EMPTY = new EmptyMetadata();

    @Override // unnamed.Metadata
    public final LogTagOption getItem(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override // unnamed.Metadata
    public final Object getValue(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override // unnamed.Metadata
    public final Object lookup(LogTagOption logTagOption) {
        return null;
    }

    @Override // unnamed.Metadata
    public final int size() {
        return 0;
    }
}
