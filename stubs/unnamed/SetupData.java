// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SetupData {
    public Object format;
    public Object seeker;
}
