// Stand-in for Firestore's FieldPath of an index segment, under its renamed name.
package unnamed;

public final class FieldPath {
    public final String canonical;

    public FieldPath(String canonical) {
        this.canonical = canonical;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && ((FieldPath) other).canonical.equals(canonical)
                || other instanceof FieldRef && ((FieldRef) other).canonical.equals(canonical);
    }

    @Override
    public int hashCode() {
        return canonical.hashCode();
    }
}
