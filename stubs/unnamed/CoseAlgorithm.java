// Stand-in for Play services FIDO's COSE algorithm identifier.
package unnamed;

public class CoseAlgorithm {
    public final Code code;

    public CoseAlgorithm(Code code) {
        this.code = code;
    }

    public static CoseAlgorithm fromValue(int intValue) {
        return new CoseAlgorithm(() -> intValue);
    }

    /** The algorithm's COSE number. */
    public interface Code {
        int getValue();
    }
}
