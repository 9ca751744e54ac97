// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SharedValues {
    public static Object SENTINEL;
}
