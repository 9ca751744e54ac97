// Stand-in for AndroidX ProfileInstaller.
package unnamed;

import android.content.Context;

public final class ProfileWriter {
    // Diagnostics that are dropped.
    public static final Object SILENT_DIAGNOSTICS = new Object();

    private ProfileWriter() {
    }

    /** Installs the app's baseline profile; this build ships none, so nothing is written. */
    public static void writeProfile(Context context, Object executor, Object diagnostics, boolean forceWriteProfile) {
    }
}
