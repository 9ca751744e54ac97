// Stand-in for a piece of ExoPlayer.
package unnamed;

public class dr8 {
    public Object ck9;

    public hr8 asImmutableList() {
        return null;
    }

    public static Object EMPTY_ARRAY;
}
