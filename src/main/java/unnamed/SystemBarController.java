/*
 * Switches light status-bar and navigation-bar appearance through a WindowInsetsController. When a
 * Window has been assigned, each change is also mirrored into the decor view's system UI
 * visibility flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarController extends InsetsControllerImpl {
    public final WindowInsetsController controller;
    /**
     * The constructor does not set this; while it stays null, only the controller is updated.
     */
    public Window window;

    public SystemBarController(WindowInsetsController controller, ValueSource initialValue) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final boolean isLightStatusBars() {
        InsetsApiHelper.checkController(controller);
        int appearance = controller.getSystemBarsAppearance();
        // Bit 8 of the appearance mask is the controller's light status bar flag; for example,
        // appearance 24 gives true and appearance 16 gives false.
        return (appearance & 8) != 0;
    }

    @Override
    public final void setLightStatusBars(boolean enable) {
        if (enable) {
            Window w = window;
            if (w != null) {
                View decor = w.getDecorView();
                // OR adds flag 16 while keeping the other visibility bits; for example, 1 becomes
                // 17.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 16);
            }
            WindowInsetsController controller = this.controller;
            InsetsApiHelper.enableLightStatusBars(controller);
        } else {
            Window w = window;
            if (w != null) {
                View decor = w.getDecorView();
                // AND with the complement clears only flag 16; for example, 17 becomes 1.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~16);
            }
            WindowInsetsController controller = this.controller;
            InsetsApiHelper.disableLightStatusBars(controller);
        }
    }

    @Override
    public final void setLightNavigationBars(boolean enable) {
        if (enable) {
            Window w = window;
            if (w != null) {
                View decor = w.getDecorView();
                // The same pattern applies with flag 8192: 0 becomes 8192 here, and the clear
                // below turns 8193 into 1.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 8192);
            }
            WindowInsetsController controller = this.controller;
            InsetsApiHelper.enableLightNavigationBars(controller);
        } else {
            Window w = window;
            if (w != null) {
                View decor = w.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~8192);
            }
            WindowInsetsController controller = this.controller;
            InsetsApiHelper.disableLightNavigationBars(controller);
        }
    }
}
