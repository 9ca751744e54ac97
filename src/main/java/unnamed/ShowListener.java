package unnamed;

public final class ShowListener {
}
