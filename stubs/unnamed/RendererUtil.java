// Stand-in for a piece of ExoPlayer.
package unnamed;

public class RendererUtil {
    public static void isSupported(int intValue, boolean booleanValue) {
    }
}
