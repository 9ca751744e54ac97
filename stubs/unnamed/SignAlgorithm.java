// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.List;

public class SignAlgorithm {
    public static final SignAlgorithm ECDSA = new SignAlgorithm();
    public static final SignAlgorithm RSA = new SignAlgorithm();
    public byte id;
    public static Object Companion;
    public static List entries;
    public Object name() {
        return null;
    }
}
