// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.RemoteException;

public class TaskLogger {
    public void debug(String text) {
    }
    public void error(RemoteException e, String text) {
    }
}
