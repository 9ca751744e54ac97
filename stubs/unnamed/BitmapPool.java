// Stand-in for a piece of Glide.
package unnamed;

public class BitmapPool {
    public void recycle(BitmapPoolKey bitmapPoolKey) {
    }
}
