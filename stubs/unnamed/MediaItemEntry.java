// Stand-in for ExoPlayer's media item, under a renamed name.
package unnamed;

public final class MediaItemEntry {
    public final String mediaId;
    public final ClippingSpec clipping;
    public final MediaSourceSpec source;
    public final DrmFactory liveConfiguration;
    public final MediaItemDefaults metadata;
    public final ChunkedEncoder requestMetadata;

    public MediaItemEntry(String mediaId, ClippingSpec clipping, MediaSourceSpec source, DrmFactory liveConfiguration,
            MediaItemDefaults metadata, ChunkedEncoder requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.source = source;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }
}
