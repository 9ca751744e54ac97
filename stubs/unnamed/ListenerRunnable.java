// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ListenerRunnable implements Runnable {
    public void run() {
    }
    public int intValue;
    public ListenerAction listenerAction;
    public Object object2;
    public ListenerRunnable(int intValue, ListenerAction listenerAction, Object object2) {
        this.intValue = intValue;
        this.listenerAction = listenerAction;
        this.object2 = object2;
    }
}
