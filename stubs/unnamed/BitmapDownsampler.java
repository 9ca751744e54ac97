// Stand-in for a piece of ExoPlayer.
package unnamed;

public class BitmapDownsampler {
    public Object parsers;

    public Object arrayPool;

    public static Object NO_CALLBACKS;
}
