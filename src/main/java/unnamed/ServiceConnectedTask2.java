/*
 * Runs when a service connects. Under the holder's lock it clears connecting and, unless the
 * manager is already connected, logs the event, checks the thread, stores the binder, updates the
 * status and runs pending tasks. Type 0 logs to serviceLog; any other type logs to remoteLog and
 * afterwards shuts down and drops the manager's executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Hands a newly connected binder to the connection manager of a {@link ConnectionHolder}.
 */
public final class ServiceConnectedTask2 implements Runnable
{
  public final int taskType;
  public final RemoteBinder binder;
  public final ConnectionHolder connectionHolder;

  public ServiceConnectedTask2(ConnectionHolder connectionHolder, RemoteBinder binder, int taskType)
  {
    this.taskType = taskType;
    this.binder = binder;
    this.connectionHolder = connectionHolder;
  }

  @Override
  public final void run()
  {
    switch (taskType)
    {
      case 0:
        ConnectionHolder connectionHolder = this.connectionHolder;
        synchronized (connectionHolder)
        {
          connectionHolder.connecting = false;
          ConnectionManager manager = connectionHolder.manager;
          if (manager.isConnected())
          {
            // Returning here still leaves connecting cleared; the existing connection is kept and
            // this binder is not stored.
            return;
          }

          ServiceHost serviceHost = (ServiceHost) manager.host;
          ServiceLogger currentLogger = serviceHost.logger;
          ServiceHost.checkInitialized(currentLogger);
          currentLogger.serviceLog.log("Connected to service");
          RemoteBinder iMessenger = this.binder;
          manager.checkThread();
          // The binder is stored before updateStatus and runPendingTasks, so both of them see the
          // new service.
          manager.service = iMessenger;
          manager.updateStatus();
          manager.runPendingTasks();
          break;
        }
      default:
        connectionHolder = this.connectionHolder;
        ConnectionManager manager;
        synchronized (connectionHolder)
        {
          connectionHolder.connecting = false;
          manager = connectionHolder.manager;
          if (!manager.isConnected())
          {
            ServiceHost serviceHost = (ServiceHost) manager.host;
            ServiceLogger currentLogger = serviceHost.logger;
            ServiceHost.checkInitialized(currentLogger);
            currentLogger.remoteLog.log("Connected to remote service");
            RemoteBinder iMessenger = this.binder;
            manager.checkThread();
            manager.service = iMessenger;
            manager.updateStatus();
            manager.runPendingTasks();
          }
        }
        // Runs outside the lock and even when the manager was already connected. shutdownNow stops
        // the executor's queued work, and clearing the field means the null check skips it next
        // time.
        manager = this.connectionHolder.manager;
        ExecutorService executorService = manager.executor;
        if (executorService != null)
        {
          executorService.shutdownNow();
          manager.executor = null;
        }
        return;
    }

  }
}
