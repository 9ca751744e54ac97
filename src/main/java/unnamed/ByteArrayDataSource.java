/*
 * Serves a fixed byte array as a readable stream source. open() positions a cursor and works out
 * how many bytes may be read. read() copies from that cursor until the count reaches zero. close()
 * drops the data and URI. Bytes must come from the TaggedValue holder on each open, because
 * close() clears the data field.
 */
package unnamed;

import android.net.Uri;

public final class ByteArrayDataSource extends BaseStreamSource {
    public byte[] data;
    public final TaggedValue holder;
    public int position;
    public int remaining;
    public boolean opened;
    public Uri uri;

    public ByteArrayDataSource(byte[] bytes) {
        super(false);
        this.holder = new TaggedValue(bytes, 19);
        // The array is stored before this check runs, and the check receives the condition that it
        // is non-empty.
        Assertions.check(bytes.length > 0);
    }

    @Override
    public final long open(ReadSpec dataSpec) throws ReadRangeException {
        beforeOpen(dataSpec);
        this.uri = dataSpec.uri;
        byte[] bytes = (byte[]) this.holder.value;
        this.data = bytes;
        long position = dataSpec.position;
        int length = bytes.length;
        // A start equal to the length is allowed and leaves zero bytes, so the first read returns
        // -1. A start past the end throws.
        if (position > length) {
            throw new ReadRangeException();
        }
        int pos = (int) position;
        this.position = pos;
        int rem = length - pos;
        this.remaining = rem;
        long size = dataSpec.length;
        if (size != -1) {
            // Clamps to the requested length: 10 bytes from position 4 with length 3 gives
            // remaining 3; with length -1 it gives 6.
            rem = (int) Math.min((long) rem, size);
        }
        this.remaining = rem;
        this.opened = true;
        afterOpen(dataSpec);
        // Returns dataSpec.length itself when it is set, otherwise the clamped remaining count.
        return size != -1 ? size : (long) this.remaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        // A zero-length request returns 0 even at end of data, before the end check.
        if (length == 0) {
            return 0;
        }
        int rem = this.remaining;
        if (rem == 0) {
            return -1;
        }
        int len = Math.min(length, rem);
        byte[] source = this.data;
        // Reading after close() throws NullPointerException here, because data is null.
        source.getClass();
        System.arraycopy(source, this.position, buffer, offset, len);
        this.position += len;
        this.remaining -= len;
        onBytesRead(len);
        return len;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        // afterClose() runs only if open() completed, while uri and data are always cleared.
        if (this.opened) {
            this.opened = false;
            afterClose();
        }
        this.uri = null;
        this.data = null;
    }
}
