// Stands in for a bundled library's task posted after a broadcast or a timed registration.
package unnamed;

public final class ReceiverTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ReceiverTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public ReceiverTask(ReceiverBase registration, long startTime, int kind) {
        this.kind = kind;
        this.target = registration;
        this.value = startTime;
    }

    @Override
    public void run() {
    }
}
