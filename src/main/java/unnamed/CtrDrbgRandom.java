/*
 * Produces random bytes from a 32-byte key and a 16-byte counter. Both are set up by mixing 48
 * bytes of seed material into cipher output. nextBytes encrypts the counter, incremented once per
 * 16-byte block, and copies the results into the caller's array. It then refreshes key and counter
 * with updateState, so a later call never reuses the same state. cipherBlocks makes a fresh cipher
 * instance for each block keyed from the current key.
 */
package unnamed;

import java.security.SecureRandom;

public final class CtrDrbgRandom extends SecureRandom {
    public final byte[] counter;
    public final byte[] key;

    public CtrDrbgRandom(byte[] seed, HashFunction digest) {
        byte[] key = new byte[32];
        this.key = key;
        byte[] counter = new byte[16];
        this.counter = counter;
        // Only the first 48 bytes of a longer seed are used.
        if (seed.length >= 48) {
            byte[] material = new byte[48];
            System.arraycopy(seed, 0, material, 0, 48);
            updateState(material, key, counter);
            return;
        }
        // Short seeds are padded with chained digests until 48 bytes are available.
        int needed = 48 - seed.length;
        int digestSize = digest.digestSize();
        digest.update(seed, 0, seed.length);
        byte[] block = new byte[digestSize];
        digest.finish(block, 0);
        // Example with digestSize 32: a 20-byte seed needs 28, so the first digest is cut to 28
        // bytes. A 16-byte seed needs exactly 32 and uses the digest whole.
        if (needed != digestSize) {
            if (needed >= digestSize) {
                byte[] stretched = new byte[digestSize];
                System.arraycopy(block, 0, stretched, 0, Math.min(digestSize, digestSize));
                // Each further block is the digest of the previous block. With an empty seed,
                // needed is 48: the first block gives 32, needed drops to 16, and the loop stops.
                while (true) {
                    needed -= digestSize;
                    if (needed < digestSize) {
                        break;
                    }
                    digest.update(block, 0, digestSize);
                    block = new byte[digestSize];
                    digest.finish(block, 0);
                    stretched = ByteArrayUtils.concat(stretched, block);
                }
                // The leftover 16 come from one more chained digest, giving 32 + 16 = 48 bytes.
                if (needed > 0) {
                    digest.update(block, 0, digestSize);
                    byte[] tail = new byte[digestSize];
                    digest.finish(tail, 0);
                    int length = stretched.length;
                    int total = length + needed;
                    block = new byte[total];
                    System.arraycopy(stretched, 0, block, 0, Math.min(stretched.length, total));
                    System.arraycopy(tail, 0, block, length, needed);
                } else {
                    block = stretched;
                }
            } else {
                byte[] truncated = new byte[needed];
                System.arraycopy(block, 0, truncated, 0, Math.min(digestSize, needed));
                block = truncated;
            }
        }
        // The seed plus the padding always totals 48 bytes, so the copy below takes all of it.
        byte[] combined = ByteArrayUtils.concat(seed, block);
        byte[] material = new byte[48];
        System.arraycopy(combined, 0, material, 0, 48);
        updateState(material, key, counter);
    }

    /**
     * Encrypts the counter three times, incrementing it before each encryption, into a 48-byte
     * buffer. It XORs that buffer with material when material is non-null, then splits it: bytes
     * 0–31 become the new key and bytes 32–47 the new counter. Both arrays are changed in place.
     */
    public static void updateState(byte[] material, byte[] key, byte[] counter) {
        byte[] output = new byte[48];
        for (int block = 0; block < 3; block++) {
            // Big-endian increment of the 16-byte counter.
            for (int index = 15; index >= 0; index--) {
                int value = counter[index];
                if ((value & 0xff) != 255) {
                    counter[index] = (byte) (value + 1);
                    break;
                }
                counter[index] = 0;
            }
            cipherBlocks(key, counter, output, block * 16);
        }
        if (material != null) {
            for (int index = 0; index < 48; index++) {
                output[index] ^= material[index];
            }
        }
        System.arraycopy(output, 0, key, 0, key.length);
        System.arraycopy(output, 32, counter, 0, counter.length);
    }

    public static void cipherBlocks(byte[] key, byte[] input, byte[] output, int offset) {
        try {
            SharedComponent cipher = SharedComponent.newInstance();
            int length = key.length;
            CipherKey cipherKey = new CipherKey();
            byte[] keyBytes = cipherKey.bytes = new byte[length];
            System.arraycopy(key, 0, keyBytes, 0, length);
            cipher.init(cipherKey);
            int position = 0;
            // Steps through input in 16-byte blocks until position equals input.length, so the
            // input length must be a multiple of 16. The 16-byte counter gives one block.
            while (position != input.length) {
                cipher.process(input, position, output, offset + position);
                position += 16;
            }
        } catch (Throwable th) {
            // Any failure, including a cipher setup error, is rethrown unchecked with the cause
            // attached.
            throw new IllegalStateException("drbg failure: " + th.getMessage(), th);
        }
    }

    @Override
    public final void nextBytes(byte[] bytes) {
        byte[] block = new byte[16];
        int remaining = bytes.length;
        int offset = 0;
        while (remaining > 0) {
            for (int index = 15; index >= 0; index--) {
                int value = this.counter[index];
                if ((value & 0xff) != 255) {
                    this.counter[index] = (byte) (value + 1);
                    break;
                }
                this.counter[index] = 0;
            }
            cipherBlocks(this.key, this.counter, block, 0);
            // Full blocks are copied while 16 or more bytes remain; the last block supplies only
            // the tail. A 20-byte request copies 16 then 4 and increments the counter twice.
            if (remaining > 15) {
                System.arraycopy(block, 0, bytes, offset, 16);
                offset += 16;
                remaining -= 16;
            } else {
                System.arraycopy(block, 0, bytes, offset, remaining);
                remaining = 0;
            }
        }
        // Runs even for an empty array, so every call advances the state.
        updateState(null, this.key, this.counter);
    }
}
