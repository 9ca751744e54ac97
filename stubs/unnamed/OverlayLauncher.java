// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayLauncher {
    public static Object launch(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean booleanValue, ConfigHolder2 configHolder2) {
        return null;
    }
}
