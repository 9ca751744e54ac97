// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaFormatHolder {
    public String mimeType;
    public int roleFlags;
    public int selectionFlags;
    public String language;
    public MediaFormatBuilder mediaFormatBuilder;
    public MediaFormatHolder(MediaFormatBuilder mediaFormatBuilder) {
        this.mediaFormatBuilder = mediaFormatBuilder;
    }
}
