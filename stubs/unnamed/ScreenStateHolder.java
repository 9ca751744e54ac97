// Stands in for a bundled library's tracker of the screen's on and off state.
package unnamed;

public final class ScreenStateHolder {
    public static final ScreenStateHolder DEFAULT_INSTANCE = new ScreenStateHolder();

    public boolean screenOff;
    public Object lastState;

    public void apply(boolean screenOff, Object state) {
        this.screenOff = screenOff;
        this.lastState = state;
    }
}
