// Stand-in for a piece of ExoPlayer.
package unnamed;

public class LongQueue {
    public long pop() {
        return 0;
    }
    public Object head;
    public Object tail;
    public Object size;
}
