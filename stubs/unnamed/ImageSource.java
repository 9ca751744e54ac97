// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public interface ImageSource {
    GlSource createSource(Context context, boolean useSharedEglContext);
}
