// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ReadOnlyList extends java.util.ArrayList<Object> {
}
