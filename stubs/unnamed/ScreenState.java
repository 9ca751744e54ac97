// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ScreenState {
    public boolean isEmpty() {
        return false;
    }
    public Object getUidOfPeriod(int intValue) {
        return null;
    }
}
