package unnamed;

public final class ResultClickListener {
}
