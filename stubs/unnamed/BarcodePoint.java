// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodePoint {
    public float floatValue;
    public float floatValue2;

    public BarcodePoint(float floatValue, float floatValue2) {
        this.floatValue = floatValue;
        this.floatValue2 = floatValue2;
    }
}
