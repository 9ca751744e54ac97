// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ScreenState {
    public boolean isEmpty() {
        return false;
    }
    public Object getUidOfPeriod(int intValue) {
        return null;
    }
    public void getWindow(int intValue, Window2 window2) {
    }
    public long getPeriod(Object object0, TimelinePeriod timelinePeriod) {
        return 0;
    }
}
