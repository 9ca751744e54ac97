// Stand-in for AndroidX WorkManager BaseConstraintController; some users read it as a Firestore field filter.
package unnamed;

public abstract class Constraint {
    // The filtered field and the filter kind, where a Firestore query reads it.
    public FieldRef field;
    public int kind;

    /** Whether the tracked value keeps the work from running. */
    public abstract boolean matches(Object value);

    /** The stop reason reported when blocked. */
    public abstract int reason();
}
