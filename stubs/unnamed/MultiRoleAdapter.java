// Stands in for Bouncy Castle's Composer and small Play services/ExoPlayer holders, renamed.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class MultiRoleAdapter extends ps6 {
    public final Object value;

    public MultiRoleAdapter(int initialSize) {
        this.value = new ByteArrayOutputStream(initialSize);
    }

    public MultiRoleAdapter(Object value) {
        this.value = value;
    }

    // Big-endian, as Bouncy Castle's Composer writes it.
    public MultiRoleAdapter writeInt(int number) {
        ByteArrayOutputStream out = (ByteArrayOutputStream) value;
        out.write(number >>> 24);
        out.write(number >>> 16);
        out.write(number >>> 8);
        out.write(number);
        return this;
    }

    public MultiRoleAdapter writeBytes(byte[] bytes) {
        ((ByteArrayOutputStream) value).write(bytes, 0, bytes.length);
        return this;
    }
}
