// Stand-in for gRPC's delayed listener close task, under its renamed name: kind 1 hands the close to the delegate.
package unnamed;

public final class SubscribeTask implements Runnable {
    public final int kind;
    public final DeferredSubscriber owner;
    public final StreamStatus status;
    public final Metadata2 metadata;

    public SubscribeTask(int kind, DeferredSubscriber owner, StreamStatus status, Metadata2 metadata) {
        this.kind = kind;
        this.owner = owner;
        this.status = status;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        owner.delegate.n(status, metadata);
    }
}
