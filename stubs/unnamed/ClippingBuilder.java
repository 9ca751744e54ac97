// Stand-in for ExoPlayer's media item clipping builder, under a renamed name.
package unnamed;

public final class ClippingBuilder {
    public final long startPositionMs;

    public ClippingBuilder(long startPositionMs) {
        this.startPositionMs = startPositionMs;
    }
}
