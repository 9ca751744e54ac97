// Stands in for a Glide bitmap target, under another of its names.
package unnamed;

public class BitmapSink {
    public BitmapSink(Object... args) {
    }

    public Object onBitmap(Object... args) {
        return null;
    }
}
