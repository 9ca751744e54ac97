package unnamed;

public final class RefreshClickListener {
}
