/*
 * Collects the bytes of one unit whose type code equals the code given at construction. begin or
 * start opens collection only for a matching type and resets size to 3, keeping the first three
 * bytes. appendBytes then copies input while active, and consumeFrame or discardFrame closes it,
 * trims trailing bytes and sets finished. reset and cancel clear both flags and leave the data as
 * is.
 */
package unnamed;

import java.util.Arrays;

public final class FrameBuffer {
    /**
     * Starts at 131 bytes and grows on demand; byte 2 is set to 1 once, and the first three bytes
     * are never overwritten because collection restarts at offset 3.
     */
    public byte[] buffer = new byte[131];
    /**
     * Despite its name, this is the type code that begin and start compare against, not a byte
     * limit.
     */
    public final int capacity;
    public boolean finished;
    public boolean active;
    public int size;

    /**
     * Both variant branches do the same, so variant has no effect on the result.
     */
    public FrameBuffer(int capacity, int variant) {
        switch (variant) {
            case 1:
                this.capacity = capacity;
                this.buffer[2] = 1;
                return;
            default:
                this.capacity = capacity;
                this.buffer[2] = 1;
                return;
        }
    }

    public final void appendBytes(byte[] data, int offset, int limit) {
        if (this.active) {
            int count = limit - offset;
            byte[] current = this.buffer;
            int length = current.length;
            int filled = this.size;
            // Growth doubles the needed size: with size 125 and 10 new bytes, 135 exceeds 131, so
            // the buffer becomes 270 bytes.
            if (length < filled + count) {
                this.buffer = Arrays.copyOf(current, (filled + count) * 2);
            }
            System.arraycopy(data, offset, this.buffer, this.size, count);
            this.size += count;
        }
    }

    public final boolean consumeFrame(int trailingBytes) {
        if (!this.active) {
            return false;
        }
        // After begin (size 3) and 10 appended bytes, consumeFrame(2) leaves size 11.
        this.size -= trailingBytes;
        this.active = false;
        this.finished = true;
        return true;
    }

    public final void reset() {
        this.active = false;
        this.finished = false;
    }

    public final void begin(int type) {
        boolean matches = true;
        // Requires that no unit is open. A non-matching type leaves the buffer inactive, so
        // appends are ignored and consume returns false until a matching begin.
        Preconditions2.checkState(!this.active);
        if (type != this.capacity) {
            matches = false;
        }
        this.active = matches;
        if (matches) {
            this.size = 3;
            this.finished = false;
        }
    }

    public final void cancel() {
        this.active = false;
        this.finished = false;
    }

    public final void start(int type) {
        boolean matches = true;
        Checks.checkState(!this.active);
        if (type != this.capacity) {
            matches = false;
        }
        this.active = matches;
        if (matches) {
            this.size = 3;
            this.finished = false;
        }
    }

    public final void appendBytesGrow(byte[] data, int offset, int limit) {
        if (this.active) {
            int count = limit - offset;
            byte[] current = this.buffer;
            int length = current.length;
            int filled = this.size;
            if (length < filled + count) {
                this.buffer = Arrays.copyOf(current, (filled + count) * 2);
            }
            System.arraycopy(data, offset, this.buffer, this.size, count);
            this.size += count;
        }
    }

    public final boolean discardFrame(int trailingBytes) {
        if (!this.active) {
            return false;
        }
        this.size -= trailingBytes;
        this.active = false;
        this.finished = true;
        return true;
    }
}
