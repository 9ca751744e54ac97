// Stand-in for a piece of a bundled library.
package unnamed;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF rectF);
}
