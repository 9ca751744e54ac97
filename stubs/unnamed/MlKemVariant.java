// Stand-in for a piece of Tink: the ML-KEM parameter sets, by their module rank k.
package unnamed;

public enum MlKemVariant {
    ML_KEM_512(2), ML_KEM_768(3), ML_KEM_1024(4);

    public final int k;

    MlKemVariant(int k) {
        this.k = k;
    }
}
