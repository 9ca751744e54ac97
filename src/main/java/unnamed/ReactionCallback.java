package unnamed;

public final class ReactionCallback {
}
