// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.Parcel;

public class TextNormalizer {
    public static void writeValue(Parcel data, Object bundle) {
    }
    public static String toLowerInvariant(String text) {
        return null;
    }
}
