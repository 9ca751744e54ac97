// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SphincsPlusParameters {
    /** The key's encoded form: seed, PRF, public seed and root. */
    public final byte[] encoded;

    public SphincsPlusParameters(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] getEncoded() {
        return encoded.clone();
    }
}
