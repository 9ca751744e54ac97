/*
 * Static pass-through to Context.getExternalMediaDirs, which returns the app's media directory on
 * each shared storage volume.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class ExternalMediaDirs {

    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
