// Stand-in for ExoPlayer's Format, under a renamed name.
package unnamed;

public class Format {
    public Object drmInitData;
    public Object sourceId;
    public Object cacheKey;

    public Format() {
    }

    public Format(FormatBuilder builder) {
        this.drmInitData = builder.drmInitData;
        this.sourceId = builder.sourceId;
        this.cacheKey = builder.cacheKey;
    }

    /**
     * Copies only these three fields, unlike ExoPlayer's buildUpon, which copies every field of
     * the format.
     */
    public FormatBuilder toBuilder() {
        FormatBuilder builder = new FormatBuilder();
        builder.drmInitData = drmInitData;
        builder.sourceId = sourceId;
        builder.cacheKey = cacheKey;
        return builder;
    }
}
