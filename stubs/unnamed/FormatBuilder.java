// Stand-in for ExoPlayer's Format.Builder, under a renamed name.
package unnamed;

public class FormatBuilder {
    public Object drmInitData;

    public Object sourceId;

    public Object cacheKey;
}
