// Stands in for a gRPC stream's queue of pending callbacks, drained on its executor.
package unnamed;

public class ReadyHolder {
    public Executor2 executor;

    public void drain() {
    }
}
