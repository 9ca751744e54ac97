// Stand-in for Firestore's FieldPath as a query filter holds it, under another renamed name.
package unnamed;

public final class FieldRef {
    public final String canonical;

    public FieldRef(String canonical) {
        this.canonical = canonical;
    }

    /** Equal to a field path or reference of the same dotted name. */
    @Override
    public boolean equals(Object other) {
        return other instanceof FieldRef && ((FieldRef) other).canonical.equals(canonical)
                || other instanceof FieldPath && ((FieldPath) other).canonical.equals(canonical);
    }

    @Override
    public int hashCode() {
        return canonical.hashCode();
    }
}
