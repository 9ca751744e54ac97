// Stand-in for Firestore's field value base: a transform of a field, applied when written.
package unnamed;

public abstract class bo1 {
    public abstract Object apply(Object current);
}
