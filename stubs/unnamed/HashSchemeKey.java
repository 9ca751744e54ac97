// Stand-in for a piece of Guava.
package unnamed;

public class HashSchemeKey {
    public Object value;

    public static HashSchemeKey SHA384_WITH_ECDSA;

    public static HashSchemeKey SHA256_WITH_ECDSA;

    public static HashSchemeKey SHA512_WITH_RSA;

    public static HashSchemeKey SHA384_WITH_RSA;

    public static HashSchemeKey SHA256_WITH_RSA;

    public static HashSchemeKey SHA1_WITH_RSA;
}
