package unnamed;

public final class IndexedTask extends ap4 implements Runnable {

    public Object owner;
    public Object argument;

    public IndexedTask(int i) {
        super(i);
    }

    // Kind 5: a presenter input queued for the playback source.
    public IndexedTask(int i, Object owner, Object argument) {
        super(i);
        this.owner = owner;
        this.argument = argument;
    }

    // Kinds 12 and 16: a signal step of the owning collector or factory.
    public IndexedTask(Object owner, int i) {
        super(i);
        this.owner = owner;
    }

    // Kind 10: a retry of the owning pipeline's request with the next attempt number.
    public IndexedTask(Object owner, int attempt, int i) {
        super(i);
        this.owner = owner;
        this.argument = attempt;
    }

    // Only kind 10 is run as a task.
    @Override
    public void run() {
        ((DownloadPipeline) owner).execute((Integer) argument + 1);
    }
}
