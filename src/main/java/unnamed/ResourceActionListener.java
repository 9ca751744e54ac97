package unnamed;

public final class ResourceActionListener {
}
