// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BackendScheduler {
    public BackendScheduler(Object... args) {
    }

    public static Object LOGGER;

    public Object configuration;

    public Object context;

    public Object database;

    public Object finishUnscheduled(Object... args) {
        return null;
    }

    public Object getWorker(Object... args) {
        return null;
    }

    public Object guard;

    public Object listeners;

    public Object lock;

    public Object registry;

    public Object removeWorker(Object... args) {
        return null;
    }

    public Object runningWorkers;

    public Object taskExecutor;

    public Object workTokens;
}
