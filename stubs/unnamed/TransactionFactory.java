// Stand-in for a renamed media3 helper that makes a surface transaction.
package unnamed;

import android.view.SurfaceControl;

public final class TransactionFactory {
    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
