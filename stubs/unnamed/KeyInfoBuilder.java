// Stand-in for a piece of ExoPlayer.
package unnamed;

public class KeyInfoBuilder {
    public static Object build(KeyParams keyParams, EncodedAttributes encodedAttributes) {
        return null;
    }
}
