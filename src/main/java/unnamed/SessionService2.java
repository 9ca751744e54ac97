/*
 * Binder-style interface that exposes two string getters, an instance ID and a session ID.
 */
package unnamed;

import android.os.IInterface;

public interface SessionService2 extends IInterface {
    String getInstanceId();

    String getSessionId();
}
