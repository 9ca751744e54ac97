// Stand-in for gRPC's delayed listener tasks, under its renamed name: kind 13 hands the headers to the delegate, any other kind a message.
package unnamed;

public final class ValueTask implements Runnable {
    public final int kind;
    public final DeferredSubscriber owner;
    public final Object value;
    public final boolean flag;

    public ValueTask(int kind, DeferredSubscriber owner, Object value, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 13) {
            owner.delegate.o((Metadata2) value);
        } else {
            owner.delegate.p(value);
        }
    }
}
