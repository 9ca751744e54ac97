package unnamed;

public final class IndexedTask extends ap4 {

    public IndexedTask(int i) {
        super(i);
    }
}
