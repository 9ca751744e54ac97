// Stand-in for media3's edited media item builder, under a renamed name.
package unnamed;

public final class MediaRequestBuilder {
    public MediaEntry mediaEntry;
    public long durationUs;
    public int frameRate;
    public EffectChain effects;
    public Object converter;
    public Object hdmiState;
}
