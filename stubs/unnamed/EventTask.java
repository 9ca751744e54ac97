// Stand-in for a renamed measurement SDK task run on its worker when batches or triggers are available; the stand-in uploads nothing.
package unnamed;

public final class EventTask implements Runnable {
    public final Object target;
    public final int kind;

    public EventTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
