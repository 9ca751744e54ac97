// Stand-in for a piece of Glide: how a pooled bitmap's key is written out.
package unnamed;

import android.graphics.Bitmap;

public class BitmapKeyFormat {
    public static String describe(int intValue, Bitmap.Config config) {
        return "[" + intValue + "](" + config + ")";
    }
}
