// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MovieHeader {
    public Object duration;
    public Object timescale;
}
