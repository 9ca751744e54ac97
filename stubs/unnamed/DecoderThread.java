// Stand-in for a piece of ExoPlayer: the thread that runs a decoder's loop until it is released.
package unnamed;

public class DecoderThread extends Thread {
    public AsyncDecoder asyncDecoder;

    public DecoderThread(AsyncDecoder asyncDecoder) {
        super("ExoPlayer:SimpleDecoder");
        this.asyncDecoder = asyncDecoder;
    }

    @Override
    public void run() {
        while (asyncDecoder.decodeLoop()) {
        }
    }
}
