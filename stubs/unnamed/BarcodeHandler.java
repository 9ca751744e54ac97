// Stands in for the ZXing scanner's capture manager, as its "close" dialog button sees it.
package unnamed;

import android.app.Activity;

public class BarcodeHandler {
    public final Activity activity;

    public BarcodeHandler(Activity activity) {
        this.activity = activity;
    }
}
