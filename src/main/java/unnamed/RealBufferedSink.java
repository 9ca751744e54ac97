/*
 * Buffered output over a SinkWriter: each write goes into an internal SinkBuffer, and then
 * emitCompleteSegments passes on to the sink whatever amount completeSegmentSize reports. flush
 * sends everything and flushes the sink; close sends the remainder, closes the sink and marks this
 * object closed. After close, every write and flush reports through Logger3.failState instead of
 * writing.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedOutput {
    /**
     * Set only by close and never cleared; every other operation checks it first.
     */
    public boolean closed;
    public final SinkWriter sink;
    public final SinkBuffer buffer;

    public RealBufferedSink(SinkWriter source) {
        this.closed = false;
        this.sink = source;
        this.buffer = new SinkBuffer();
    }

    @Override
    public final void write(long byteCount, SinkBuffer source) {
        if (!this.closed) {
            this.buffer.write(byteCount, source);
            // Only the amount reported by completeSegmentSize moves on here; the rest stays
            // buffered for a later write, flush or close.
            emitCompleteSegments();
            return;
        }
        Logger3.failState("closed");
    }

    @Override
    public final void close() {
        SinkWriter writer = this.sink;
        // A second close does nothing.
        if (!this.closed) {
            // The first failure wins: an error while writing the remaining data is kept over one
            // from closing the sink, and the sink is still closed in either case.
            Throwable failure = null;
            try {
                SinkBuffer pending = this.buffer;
                long size = pending.size;
                if (size > 0) {
                    writer.write(size, pending);
                }
            } catch (Throwable e) {
                failure = e;
            }
            try {
                writer.close();
            } catch (Throwable e2) {
                if (failure == null) {
                    failure = e2;
                }
            }
            // The sink is marked closed even when writing or closing failed, so it cannot be
            // reused after a failed close.
            this.closed = true;
            if (failure != null) {
                // The saved throwable is rethrown unchanged, after the closed state has been set.
                throw sneakyThrow(failure);
            }
        }
    }

    public final BufferedOutput emitCompleteSegments() {
        if (!this.closed) {
            SinkBuffer pending = this.buffer;
            long size = pending.completeSegmentSize();
            if (size > 0) {
                this.sink.write(size, pending);
            }
            return this;
        }
        Logger3.failState("closed");
        // If failState returns, the caller receives null instead of this.
        return null;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            SinkBuffer pending = this.buffer;
            long size = pending.size;
            SinkWriter writer = this.sink;
            // Unlike emitCompleteSegments, flush writes the whole buffered size, including any
            // partial tail, before flushing the sink.
            if (size > 0) {
                writer.write(size, pending);
            }
            writer.flush();
            return;
        }
        Logger3.failState("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final BufferedOutput writeString(String string) {
        if (!this.closed) {
            this.buffer.appendString(string);
            emitCompleteSegments();
            return this;
        }
        Logger3.failState("closed");
        return null;
    }

    @Override
    public final BufferedOutput write(byte[] bytes) {
        if (!this.closed) {
            this.buffer.write(bytes, 0, bytes.length);
            emitCompleteSegments();
            return this;
        }
        Logger3.failState("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeByte(int b) {
        if (!this.closed) {
            this.buffer.appendByte(b);
            emitCompleteSegments();
            return this;
        }
        Logger3.failState("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeInt(int i) {
        if (!this.closed) {
            this.buffer.appendInt(i);
            emitCompleteSegments();
            return this;
        }
        Logger3.failState("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeLong(long v) {
        if (!this.closed) {
            this.buffer.appendLong(v);
            emitCompleteSegments();
            return this;
        }
        Logger3.failState("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer source) {
        if (!this.closed) {
            // Returns the count reported by the buffer's write, captured before segments are
            // emitted.
            int write = this.buffer.write(source);
            emitCompleteSegments();
            return write;
        }
        Logger3.failState("closed");
        // If failState returns on a closed sink, 0 is returned.
        return 0;
    }

    /**
     * The cast to the generic T lets close rethrow any saved throwable, checked or not, unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
