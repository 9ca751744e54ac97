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
    public TimelinePeriod getPeriod(Object object0, TimelinePeriod timelinePeriod) {
        return timelinePeriod;
    }
    // The stand-in timeline holds no windows or periods of its own: it hands back the holders unfilled.
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return period;
    }
    public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        return window;
    }
}
