/*
 * Mixes bytes into two 64-bit accumulators in 16-byte blocks. update stages input in a small
 * little-endian ByteBuffer. drainBlocks passes each complete staged block to consumeBlock, and
 * larger inputs are fed to consumeBlock directly once the staged bytes are flushed. totalLength
 * counts only bytes already mixed, not bytes still staged. Type 1 instead stores a CloneState and
 * seeds both accumulators with the current time.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StreamHasher {
    public final Object buffer;
    public int limit;
    public int blockSize;
    public long accumulator1;
    public long accumulator2;
    public int totalLength;

    public StreamHasher(int type) {
        switch (type) {
        case 0:
        default:
            // 23 bytes hold one 16-byte block plus up to 7 more; update drains once fewer than 8
            // bytes are free, so at least one full block is waiting whenever it drains.
            buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
            limit = 16;
            blockSize = 16;
            accumulator1 = 0;
            accumulator2 = 0;
            totalLength = 0;
            break;
        case 1:
            buffer = new CloneState();
            limit = 0;
            blockSize = 0;
            totalLength = 0;
            accumulator1 = System.currentTimeMillis();
            accumulator2 = accumulator1;
            break;
        }
    }

    public void drainBlocks() {
        ByteBuffer buf = ((ByteBuffer) buffer);
        // flip exposes the written bytes for reading, and compact moves the unread tail, always
        // under 16 bytes, to the front for further writes.
        buf.flip();
        while (buf.remaining() >= blockSize) {
            consumeBlock(buf);
        }
        buf.compact();
    }

    // Mixes one 16-byte block into the two 64-bit accumulators (MurmurHash3 x64 128 round)
    public void consumeBlock(ByteBuffer buf) {
        // Reads two little-endian longs and advances the source buffer by 16 bytes, so callers
        // must make sure 16 bytes remain.
        long k1 = buf.getLong();
        long k2 = buf.getLong();

        k1 *= -8663945395140668459L;
        k1 = Long.rotateLeft(k1, 31);
        k1 *= 5545529020109919103L;

        this.accumulator1 ^= k1;
        this.accumulator1 = Long.rotateLeft(this.accumulator1, 27);
        this.accumulator1 += this.accumulator2;
        this.accumulator1 = this.accumulator1 * 5 + 1390208809;

        k2 *= 5545529020109919103L;
        k2 = Long.rotateLeft(k2, 33);
        k2 *= -8663945395140668459L;

        this.accumulator2 ^= k2;
        this.accumulator2 = Long.rotateLeft(this.accumulator2, 31);
        this.accumulator2 += this.accumulator1;
        this.accumulator2 = this.accumulator2 * 5 + 944331445;

        this.totalLength += 16;
    }

    public StreamHasher update(byte[] data) {
        ByteBuffer incoming = ByteBuffer.wrap(data, 0, data.length).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer buf = ((ByteBuffer) buffer);

        // Example: with 10 staged and 20 incoming bytes, 13 are free, so the fallback path tops
        // the buffer up by 6 to 16, drains that block, and then stages the remaining 14.
        if (incoming.remaining() <= buf.remaining()) {
            buf.put(incoming);
            if (buf.remaining() < 8) {
                drainBlocks();
            }
            return this;
        }

        int spaceLeft = limit - buf.position();
        for (int i = 0; i < spaceLeft; i++) {
            buf.put(incoming.get());
        }
        drainBlocks();

        // Whole blocks are mixed straight from the input, and the at most 15 bytes left over fit
        // in the buffer that drainBlocks just emptied.
        while (incoming.remaining() >= blockSize) {
            consumeBlock(incoming);
        }

        buf.put(incoming);

        return this;
    }

}
