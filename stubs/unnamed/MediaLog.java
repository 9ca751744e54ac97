// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaLog {
    public static Object warn(String string, String string1) {
        return null;
    }
}
