// Stand-in for ExoPlayer's media item clipping, under a renamed name.
package unnamed;

public final class ClippingSpec {
    public final long startPositionMs;

    public ClippingSpec(ClippingBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
    }
}
