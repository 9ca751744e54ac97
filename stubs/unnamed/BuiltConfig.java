// Stand-in for a piece of a bundled library.
package unnamed;

public class BuiltConfig {
    public int intValue;
    public int intValue2;
    public int intValue3;
    public byte[] byteArray;
    public int intValue4;
    public int intValue5;

    public BuiltConfig(int intValue, int intValue2, int intValue3, byte[] byteArray, int intValue4, int intValue5) {
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.intValue3 = intValue3;
        this.byteArray = byteArray;
        this.intValue4 = intValue4;
        this.intValue5 = intValue5;
    }
}
