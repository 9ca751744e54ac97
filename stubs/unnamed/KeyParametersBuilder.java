// Stand-in for a piece of Tink.
package unnamed;

public class KeyParametersBuilder {
    public int intValue;
    public KeyParametersBuilder(int intValue) {
        this.intValue = intValue;
    }
    public void setKeySize(int intValue) {
    }
    public void setTagSize(int intValue) {
    }
    public Object variant;
    /**
     * Null here, unlike Tink's builders.
     */
    public KeyParameters build() {
        return null;
    }
}
