/*
 * Holds a 57-byte Ed448 private key in its own array copied from buf, so later changes to buf do
 * not reach it; any other length goes to Util2.fail and construction does not finish.
 */
package unnamed;

public final class Ed448PrivateKey extends KeyBase {
    public Ed448PublicKey publicKey;
    public final byte[] keyBytes;

    public Ed448PrivateKey(byte[] buf) {
        super(true);
        this.keyBytes = new byte[57];
        if (buf.length != 57) {
            Util2.fail("'buf' must have length 57");
            throw null;
        }
        System.arraycopy(buf, 0, this.keyBytes, 0, 57);
    }
}
