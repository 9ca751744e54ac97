// Stand-in for a piece of Tink.
package unnamed;

public class MacParametersBuilder {
    public int intValue;
    public MacParametersBuilder(int intValue) {
        this.intValue = intValue;
    }
    public void setKeySize(int intValue) {
    }
    public void setTagSize(int intValue) {
    }
    public Object hashAlgorithm;
    public Object variant;
    /**
     * Returns null; Tink's parameter builders never do.
     */
    public MacParameters build() {
        return null;
    }
}
