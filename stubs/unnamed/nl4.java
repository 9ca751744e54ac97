// Stand-in for Firestore's document values.
package unnamed;

public final class nl4 {
    /** The document as an indexable value. */
    public static Object n(mc3 document) {
        return document;
    }
}
