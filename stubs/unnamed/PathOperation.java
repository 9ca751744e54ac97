// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathOperation {
    public final Matrix matrix = new Matrix();
    public abstract void applyToPath(Matrix matrix, Path path);
}
