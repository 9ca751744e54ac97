// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class GlSourceFactory {
    public static GlSource create(Context context, Object object1, Object object2, boolean booleanValue) {
        return null;
    }
}
