// Stand-in for a piece of a bundled library.
package unnamed;

public class CameraFocusController {
    public Object focus() {
        return null;
    }

    public android.os.Handler handler;
}
