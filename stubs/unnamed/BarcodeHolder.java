// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeHolder {
    public void update(boolean flag) {
    }

    public Object owner;

    public Object value;
    public int intValue;

    public BarcodeHolder(Object value, int intValue) {
        this.value = value;
        this.intValue = intValue;
    }
}
