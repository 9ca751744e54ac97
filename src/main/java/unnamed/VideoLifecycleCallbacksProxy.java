/*
 * Wraps a binder for the video lifecycle callbacks interface; each send method transacts freshly
 * obtained data with its own code: 1, 3 or 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoLifecycleCallbacksProxy extends BinderProxy2 implements IInterface {
    public VideoLifecycleCallbacksProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 5);
    }

    public final void sendCallbackOne() {
        transact(obtainData(), 1);
    }

    public final void sendCallbackThree() {
        transact(obtainData(), 3);
    }

    public final void sendCallbackFour() {
        transact(obtainData(), 4);
    }
}
