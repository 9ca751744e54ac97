package unnamed;

public final class IndexedTask extends ap4 {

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
}
