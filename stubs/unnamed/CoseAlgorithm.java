// Stand-in for a piece of Play services.
package unnamed;

public class CoseAlgorithm {
    public static CoseAlgorithm fromValue(int intValue) {
        return null;
    }

    public Object code;
}
