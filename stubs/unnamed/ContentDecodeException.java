// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ContentDecodeException extends DecoderFailure {
    public String text;
    public Throwable throwable;

    public ContentDecodeException(String text, Throwable throwable) {
        this.text = text;
        this.throwable = throwable;
    }
}
