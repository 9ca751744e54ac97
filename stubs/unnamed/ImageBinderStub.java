// Stand-in for Mobile Ads' native ad image binder stub, under a renamed name: only binders of
// this process are understood.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ImageBinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    public static ImageBinder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ImageBinder ? (ImageBinder) local : null;
    }
}
