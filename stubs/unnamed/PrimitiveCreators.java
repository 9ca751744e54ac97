// Stand-in for a piece of Tink.
package unnamed;

public class PrimitiveCreators {
    public static Object CHACHA_AEAD;
}
