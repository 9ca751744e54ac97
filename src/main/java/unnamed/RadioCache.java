package unnamed;

public final class RadioCache {
}
