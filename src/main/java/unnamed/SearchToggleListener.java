package unnamed;

public final class SearchToggleListener {
}
