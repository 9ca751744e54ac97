// Stand-in for a piece of ZXing.
package unnamed;

import android.view.View;

public class BarcodeHolder {
    public void update(boolean flag) {
    }

    public View owner;
}
