package unnamed;

public final class Player {
}
