// Stand-in for AndroidX Core LocaleListCompat's platform calls.
package unnamed;

import android.os.LocaleList;

public final class LocaleListCalls {
    private LocaleListCalls() {
    }

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
