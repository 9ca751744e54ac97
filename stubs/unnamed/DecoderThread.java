// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DecoderThread {
    public AsyncDecoder asyncDecoder;

    public DecoderThread(AsyncDecoder asyncDecoder) {
        this.asyncDecoder = asyncDecoder;
    }

    public void start() {
    }

    public void join() {
    }
}
