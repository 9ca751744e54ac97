// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ContextHolder2 {
    public Object handler;

    public Object submit(ReceiverTask receiverTask) {
        return null;
    }
}
