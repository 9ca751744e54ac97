// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.ParcelFileDescriptor;

public class CacheCallback {
    public void onCached(ParcelFileDescriptor parcelFileDescriptor) {
    }
}
