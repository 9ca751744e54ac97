// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BitmapSink {
    public BitmapSink(Object... args) {
    }

    public Object onBitmap(Object... args) {
        return null;
    }
}
