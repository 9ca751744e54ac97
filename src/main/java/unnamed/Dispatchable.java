/*
 * Binder interface type that exposes a single no-argument dispatch call.
 */
package unnamed;

import android.os.IInterface;

public interface Dispatchable extends IInterface {
    void dispatch();
}
