// Stands in for media3's AudioCapabilities factory, under another of its names.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class AudioRouteFactory {
    public static Object create(Context context, Intent intent, Object config, Object device, Object routes) {
        return intent;
    }
}
