// Stand-in for a piece of Tink.
package unnamed;

public class MlKemVariant {
    public static Object ML_KEM_512;
    public static Object ML_KEM_768;
    public static Object ML_KEM_1024;
}
