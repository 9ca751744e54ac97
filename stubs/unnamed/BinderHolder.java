// Stand-in for a piece of Play services.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;

public class BinderHolder {
    public IInterface service;

    public BinderAdapter binderAdapter;

    public TaskLogger logger;

    public IBinder.DeathRecipient deathRecipient;

    public boolean connecting;

    public ArrayList pendingTasks;

    /** Turns the connected binder into the service interface. */
    public interface BinderAdapter {
        Object asInterface(IBinder binder);
    }
}
