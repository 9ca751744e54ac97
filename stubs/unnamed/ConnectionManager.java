// Stand-in for a piece of Play services.
package unnamed;

public class ConnectionManager {
    public boolean isConnected() {
        return false;
    }

    public Object host;

    public void checkThread() {
    }

    public Object service;

    public void updateStatus() {
    }

    public void runPendingTasks() {
    }

    public java.util.concurrent.ExecutorService executor;
}
