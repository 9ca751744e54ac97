package unnamed;

public final class RecyclerAdapter {
}
