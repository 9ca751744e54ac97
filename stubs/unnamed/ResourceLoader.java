// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;

public class ResourceLoader {
    public static Object load(String string, Context context, LoadOptions loadOptions, int intValue) {
        return null;
    }
}
