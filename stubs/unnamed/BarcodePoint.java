// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodePoint {
    public float fValue;
    public float fValue2;

    public BarcodePoint(float fValue, float fValue2) {
        this.fValue = fValue;
        this.fValue2 = fValue2;
    }
}
