/*
 * Runs once the service binder arrives. It converts the binder to the holder's service interface,
 * links a death recipient, clears the connecting flag, then runs and discards the tasks queued
 * during connection, in queue order.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ServiceConnectedTask extends BaseTask {

    public final BinderOwner owner;
    public final IBinder binder;

    public ServiceConnectedTask(BinderOwner owner, IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void onConnected() {
        BinderHolder holder = (BinderHolder) this.owner.holder;

        // Replaces any previous service reference on the shared holder.
        holder.service = (IInterface) holder.binderAdapter.asInterface(binder);
        TaskLogger taskLogger = holder.logger;
        taskLogger.debug("linkToDeath");
        try {
            // A failed link is only logged, and the queued tasks still run.
            holder.service.asBinder().linkToDeath(holder.deathRecipient, 0);
        } catch (RemoteException e) {
            taskLogger.error(e, "linkToDeath failed");
        }
        // Cleared before the queue drains.
        holder.connecting = false;

        // Run the tasks queued while the service was connecting
        ArrayList pendingTasks = holder.pendingTasks;
        // The loop bound is read once, before the tasks run.
        int size = pendingTasks.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) pendingTasks.get(i)).run();
        }
        // Cleared only after every queued task has run.
        holder.pendingTasks.clear();
    }
}
