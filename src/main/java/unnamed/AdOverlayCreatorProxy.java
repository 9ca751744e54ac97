/*
 * Binder proxy that wraps an IBinder for the IAdOverlayCreator interface descriptor and passes 5
 * to its BinderProxy2 base.
 */
package unnamed;

import android.os.IBinder;

public final class AdOverlayCreatorProxy extends BinderProxy2 implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator",
                5);
    }
}
