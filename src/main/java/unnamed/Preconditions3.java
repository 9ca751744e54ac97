package unnamed;

public final class Preconditions3 {
}
