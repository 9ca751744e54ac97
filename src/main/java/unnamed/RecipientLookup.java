package unnamed;

public final class RecipientLookup {
}
