// Stands in for a renamed Tink key handle that holds raw key bytes.
package unnamed;

public class BytesValue implements KeyHandle {
    public final Object bytes;

    public BytesValue(Object bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
