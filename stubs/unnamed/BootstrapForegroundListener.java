// Stand-in for Firebase App Check's listener of the app's background state; the stand-in schedules no token refresh.
package unnamed;

public class BootstrapForegroundListener implements gs {
    @Override
    public void a(boolean background) {
    }
}
