// Stand-in for a piece of ExoPlayer.
package unnamed;

public class RendererUtil {
    public static boolean isSupported(int intValue, boolean booleanValue) {
        return false;

    }
}
