/*
 * Encodes a key as its three optional byte arrays joined in the order first, second, third; the
 * constructor passes its value and flag straight to the superclass.
 */
package unnamed;

public final class ConcatenatedEncodedKey extends AsymmetricKeyParams {

    public byte[] first, second, third;
    // The key's algorithm identifier.
    public KeyAlgorithm algorithm;

    public ConcatenatedEncodedKey(Object value, boolean flag) {
        super(value, flag);
    }

    public final byte[] getEncoded() {
        byte[] a1 = this.first;
        byte[] a2 = this.second;
        byte[] a3 = this.third;
        // Only the first null array found is handled: the other two go to ByteArrayUtils.concat,
        // and the later null checks are not reached.
        if (a1 == null) {
            return ByteArrayUtils.concat(a2, a3);
        }

        if (a2 == null) {
            return ByteArrayUtils.concat(a1, a3);
        }

        if (a3 == null) {
            return ByteArrayUtils.concat(a1, a2);
        }

        // With lengths 2, 3 and 4 the result has 9 bytes: second starts at offset 2 and third at
        // offset 5.
        byte[] encoded = new byte[a1.length + a2.length + a3.length];

        System.arraycopy(a1, 0, encoded, 0, a1.length);
        System.arraycopy(a2, 0, encoded, a1.length, a2.length);
        System.arraycopy(a3, 0, encoded, a1.length + a2.length, a3.length);

        return encoded;
    }
}
