/*
 * Gives the PendingIntent FLAG_MUTABLE value on Android 12 (S) and later, and 0 on earlier
 * releases.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 33554432 : 0;
}
