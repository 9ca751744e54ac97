// Stand-in for AndroidX Core LocaleListPlatformWrapper.
package unnamed;

import android.os.LocaleList;

/**
 * Only holds the list, while AndroidX's wrapper also answers size() and get() from it.
 */
public class PlatformLocaleList {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }
}
