// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeHolder {
    public void update(boolean flag) {
    }

    public Object owner;
}
