// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MovieHeader {
    public long duration;
    public long timescale;
}
