// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaFormatHolder {
    public Object mimeType;
    public Object roleFlags;
    public MediaFormatBuilder mediaFormatBuilder;
    public MediaFormatHolder(MediaFormatBuilder mediaFormatBuilder) {
        this.mediaFormatBuilder = mediaFormatBuilder;
    }
}
