// Stand-in for a piece of ExoPlayer.
package unnamed;

public class IndexedRunnable {
    public Object owner;
    public int intValue;
    public IndexedRunnable(Object owner, int intValue) {
        this.owner = owner;
        this.intValue = intValue;
    }
}
