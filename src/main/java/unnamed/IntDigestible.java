/*
 * A digest key that extends an inner key with an int. It feeds the inner key's bytes first, then
 * the int as four big-endian bytes, so a value of 1 adds 00 00 00 01. Equality and the hash both
 * combine the int with the inner key.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntDigestible implements DigestKey {
    public final int value;
    public final DigestKey inner;

    public IntDigestible(int value, DigestKey inner) {
        this.value = value;
        this.inner = inner;
    }

    @Override
    public final void digestInto(MessageDigest messageDigest) {
        this.inner.digestInto(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntDigestible)) {
            return false;
        }
        IntDigestible intDigestible = (IntDigestible) obj;
        return this.value == intDigestible.value && this.inner.equals(intDigestible.inner);
    }

    @Override
    public final int hashCode() {
        return ObjectUtil.hash(this.value, this.inner);
    }
}
