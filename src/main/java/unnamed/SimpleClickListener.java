package unnamed;

public final class SimpleClickListener {
}
