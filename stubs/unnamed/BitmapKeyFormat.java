// Stand-in for a piece of Glide.
package unnamed;

import android.graphics.Bitmap;

public class BitmapKeyFormat {
    public static Object describe(int iValue, Bitmap.Config config) {
        return null;
    }
}
