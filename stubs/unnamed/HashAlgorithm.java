// Stand-in for a piece of Guava.
package unnamed;

import java.util.List;

public class HashAlgorithm {
    public String name() {
        return null;
    }

    public static HashAlgorithm SHA384;

    public static HashAlgorithm SHA256;

    public static HashAlgorithm SHA512;

    public static HashAlgorithm SHA1;

    public int id;

    public static Object Companion;

    public static List entries;

    public static HashAlgorithm PREFERRED;
}
