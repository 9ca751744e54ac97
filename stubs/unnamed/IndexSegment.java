// Stand-in for Firestore's FieldIndex.Segment (a field path and its index kind), under a renamed name.
package unnamed;

public final class IndexSegment {
    public final FieldPath field;
    public final int kind;

    public IndexSegment(FieldPath field, int kind) {
        this.field = field;
        this.kind = kind;
    }
}
