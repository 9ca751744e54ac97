// Stands in for a bundled library's task that passes on a changed power state.
package unnamed;

public final class PowerStateTask implements Runnable {
    public final int kind;
    public final Object source;
    public final boolean unplugged;

    public PowerStateTask(int kind, Object source, boolean unplugged) {
        this.kind = kind;
        this.source = source;
        this.unplugged = unplugged;
    }

    @Override
    public void run() {
    }
}
