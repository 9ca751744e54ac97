// Stands in for a bundled library's indexed metadata base (with AndroidX lookups), renamed.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class Metadata {
    public abstract LogTagOption getItem(int index);

    public abstract Object getValue(int index);

    public abstract Object lookup(LogTagOption key);

    public abstract int size();

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    // No per-app locales are stored here, so the list is empty.
    public static String readStoredLocales(Context context) {
        return "";
    }
}
