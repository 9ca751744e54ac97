// Stand-in for a piece of a bundled library.
package unnamed;

import android.graphics.Bitmap;

public class BitmapResult {
    public Bitmap bitmap;
    public FrameRate frameRate;
    public Timestamps timestamps;

    public BitmapResult(Bitmap bitmap, FrameRate frameRate, Timestamps timestamps) {
        this.bitmap = bitmap;
        this.frameRate = frameRate;
        this.timestamps = timestamps;
    }
}
