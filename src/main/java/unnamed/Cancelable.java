/*
 * Contract for a prioritized fetch that can be started, enqueued and canceled.
 */
package unnamed;

public interface Cancelable
{
    Class getResultType();

    void start();

    void enqueue(FetchPriority priority, FetchCallback callback);

    void cancel();

    int getPriority();
}
