// Stand-in for the reference to ExoPlayer's audio sink, under a renamed name.
package unnamed;

public final class SinkReference {
    public Object sink;
}
