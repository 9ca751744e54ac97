// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ClippingConfig {
    public BaseMediaSource mediaSource;

    public long startUs;

    public long endUs;

    public boolean enableInitialDiscontinuity;
}
