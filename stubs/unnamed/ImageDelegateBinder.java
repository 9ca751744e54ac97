// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.IBinder;

public class ImageDelegateBinder {
    public static ImageDelegate asInterface(IBinder iBinder) {
        return null;
    }
}
