package unnamed;

public final class RecyclerBalanceListener {
}
