// Stand-in for Mobile Ads' interstitial ad, under its renamed name: a load never fills.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class xj2 {
    public abstract void show(android.app.Activity activity);

    public abstract void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback);

    // The load ends in the callback's failure method, on the main thread, as a "no fill".
    public static void load(Context context, String adUnitId, AdRequest request, yj2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.R(new us2(3, "No fill.")));
    }
}
