// Stand-in for AndroidX AppCompat AppCompatDelegate's static state.
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CompatDelegate {
    // Weak references to the live delegates.
    public static final CompactSet<WeakReference<CompatDelegate>> activeDelegates = new CompactSet<>();
    // The app locales asked for before any delegate existed.
    public static LocaleListWrapper requestedLocales;
    public static volatile boolean frameworkSyncChecked;
}
