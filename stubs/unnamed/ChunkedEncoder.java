// Stand-in for ExoPlayer's media request metadata, under a renamed name.
package unnamed;

public final class ChunkedEncoder {
    public static final ChunkedEncoder DEFAULT = new ChunkedEncoder();
}
