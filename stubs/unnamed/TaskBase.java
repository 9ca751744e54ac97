// Stand-in for gRPC's context runnable, under its renamed name: run() runs runTask().
package unnamed;

public abstract class TaskBase implements Runnable {
    public final Object context;
    public final int kind;

    public TaskBase(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
