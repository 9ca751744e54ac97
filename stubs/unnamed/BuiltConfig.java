// Stand-in for a piece of a bundled library.
package unnamed;

public class BuiltConfig {
    public int iValue;
    public int iValue2;
    public int iValue3;
    public byte[] byteArray;
    public int iValue4;
    public int iValue5;

    public BuiltConfig(int iValue, int iValue2, int iValue3, byte[] byteArray, int iValue4, int iValue5) {
        this.iValue = iValue;
        this.iValue2 = iValue2;
        this.iValue3 = iValue3;
        this.byteArray = byteArray;
        this.iValue4 = iValue4;
        this.iValue5 = iValue5;
    }
}
