package unnamed;

public final class ResourceHelper {
}
