// Stand-in for a piece of Glide.
package unnamed;

public class BitmapKeyFormat {
}
