// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AdvanceNotifier implements Runnable {
    public ContextHolder2 contextHolder2;
    public long longValue;

    public AdvanceNotifier(ContextHolder2 contextHolder2, long longValue) {
        this.contextHolder2 = contextHolder2;
        this.longValue = longValue;
    }

    // Posted when audio position starts advancing; the stand-in dispatcher has no listener to tell.
    @Override
    public void run() {
    }
}
