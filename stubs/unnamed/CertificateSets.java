// Stand-in for a piece of a bundled library.
package unnamed;

public class CertificateSets {
    public static byte[] CERTS_API_31;

    public static byte[] CERTS_API_26;

    public static byte[] CERTS_API_27;

    public static byte[] CERTS_API_28_30;
}
