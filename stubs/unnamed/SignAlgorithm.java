// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.List;

public class SignAlgorithm {
    public static List ECDSA;
    public static List RSA;
    public Object id;
    public static Object Companion;
    public static Object entries;
    public Object name() {
        return null;
    }
}
