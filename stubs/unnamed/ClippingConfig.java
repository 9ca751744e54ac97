// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ClippingConfig {
    public Object mediaSource;

    public Object startUs;

    public Object endUs;

    public Object enableInitialDiscontinuity;
}
