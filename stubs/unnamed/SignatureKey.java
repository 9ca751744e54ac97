// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SignatureKey {
    public CipherVerifier verifier;
}
