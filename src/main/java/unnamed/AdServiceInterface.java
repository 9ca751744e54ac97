/*
 * Binder-style interface that registers a callback for a target and returns SDK info.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
    void registerCallback(vd2 target, ServiceCallback callback);

    ImageDelegate getSdkInfo();
}
