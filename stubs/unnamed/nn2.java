// Stand-in for a piece of ExoPlayer.
package unnamed;

public class nn2 {
    public Object getEncoded() {
        return null;
    }
}
