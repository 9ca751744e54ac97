package unnamed;

/** A promotion document of the promotions list, as Firestore maps it. */
public final class Promotion {
    public Promotion() {
    }
}
