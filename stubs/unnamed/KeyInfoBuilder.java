// Stand-in for a piece of Bouncy Castle: a private key's encoding, here the key's own bytes.
package unnamed;

public class KeyInfoBuilder {
    public static ByteArrayUtils.Encoded build(KeyParams keyParams, EncodedAttributes encodedAttributes) {
        return () -> keyParams.keyData.clone();
    }
}
