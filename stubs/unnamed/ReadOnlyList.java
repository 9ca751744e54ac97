// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ReadOnlyList {
    public Object size() {
        return null;
    }
    public Object get(int intValue) {
        return null;
    }
}
