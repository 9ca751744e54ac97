/*
 * Fills two lookup tables at class load, using bit-sliced arithmetic that handles eight byte lanes
 * packed into one long at a time. mulTable[i][j] holds the bitsliceMultiplyWide result for lane
 * values i and j, and row 0 is left as zeros. sbox[j] holds a value derived from j by a fixed
 * chain of bitsliceMultiplyWide and bitsliceInvert calls. Results are written eight bytes at a
 * time with BytePacking.storeLong.
 */
package unnamed;

public abstract class Gf256Tables {
    public static final byte[][] mulTable = new byte[256][256];
    public static final byte[] sbox = new byte[256];
    static {
        // x carries i in all eight lanes and starts at 1, so row 0 is never written. Each y holds
        // eight consecutive lane values, starting with 0 to 7, and adding 0x08 to every lane moves
        // to the next group of eight.
        long x = 0x0101010101010101L, y;
        for (int i = 1; i < 256; i++) {
            y = 0x0706050403020100L;
            for (int j = 0; j < 256; j += 8) {
                BytePacking.storeLong(j, bitsliceMultiplyWide(x, y), mulTable[i]);
                y += 0x0808080808080808L;
            }
            x += 0x0101010101010101L;
        }
        // The sbox pass reuses the same eight-lane counter; 32 iterations cover lane values 0 to
        // 255.
        y = 0x0706050403020100L;
        for (int i = 0; i < 256; i += 8) {
            long y2 = bitsliceInvert(y);
            long y3 = bitsliceInvert(y2);
            long y7 = bitsliceInvert(y3);
            long t = bitsliceMultiplyWide(bitsliceMultiplyWide(y3, y2), y7);
            long out = bitsliceInvert(bitsliceInvert(bitsliceInvert(t)));
            BytePacking.storeLong(i, bitsliceMultiplyWide(y2, bitsliceInvert(bitsliceMultiplyWide(out, t))), sbox);
            y += 0x0808080808080808L;
        }
    }

    // SWAR bit-sliced multiplication on packed 4-bit lanes
    public static long bitsliceMultiply(long x, long y) {
        // All sixteen 4-bit lanes are computed together. Each shift is followed by an alternating
        // mask, so bits shifted into a neighbouring lane are discarded.
        long a1 = x & y;
        long a2 = (x << 1 & y ^ y << 1 & x) & 0xaaaaaaaaaaaaaaaaL ^ a1 ^ (a1 & 0xaaaaaaaaaaaaaaaaL) >>> 1;
        long a3 = 0x3333333333333333L & a2;
        long b3 = (x ^ x << 2) & 0xccccccccccccccccL ^ (a2 & 0xccccccccccccccccL) >>> 2;
        long d = (y ^ y << 2) & 0xccccccccccccccccL ^ 0x2222222222222222L;
        long g = b3 & d;
        return (g & 0xaaaaaaaaaaaaaaaaL) >>> 1 ^ (g ^ (b3 << 1 & d ^ d << 1 & b3) & 0xaaaaaaaaaaaaaaaaL) ^ a3 << 2 ^ a3;
    }

    // SWAR bit-sliced multiplication on packed byte lanes
    public static long bitsliceMultiplyWide(long x, long y) {
        // The low nibbles of the first product are kept, then folded into both halves of each byte
        // through low << 4 ^ low after the second multiply.
        long a0 = bitsliceMultiply(x, y);
        long low = 0x0f0f0f0f0f0f0f0fL & a0;
        return bitsliceMultiply((x ^ x << 4) & 0xf0f0f0f0f0f0f0f0L ^ (a0 & 0xf0f0f0f0f0f0f0f0L) >>> 4,
                (y ^ y << 4) & 0xf0f0f0f0f0f0f0f0L ^ 0x0808080808080808L) ^ low << 4 ^ low;
    }

    // SWAR bit-sliced map applied to every byte lane
    public static long bitsliceInvert(long x) {
        // The result comes only from masks, shifts and XORs, with no branches or table lookups.
        long d = x ^ (x & 0xaaaaaaaaaaaaaaaaL) >>> 1;
        long e = 0x8888888888888888L & d;
        long e2 = d ^ ((0x4444444444444444L & d) << 1 ^ e ^ e >>> 1) >>> 2;
        long f = 0xc0c0c0c0c0c0c0c0L & e2;
        long f1 = f >>> 2;
        long f2 = (0x3030303030303030L & e2) << 2 ^ f ^ f1;
        long g = 0xaaaaaaaaaaaaaaaaL & f2;
        return e2 ^ (g >>> 1 ^ ((0x5555555555555555L & f2) << 1 ^ g) ^ f1) >>> 4;
    }
}
