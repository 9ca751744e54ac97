/*
 * Pairs a p71 with an mc3 as one value: equality checks both parts, and the hash combines a with
 * b.a.path and b.e.
 */
package unnamed;

public final class DocumentViewChange {
    public final p71 a;
    public final mc3 b;

    public DocumentViewChange(p71 a, mc3 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DocumentViewChange)) {
            return false;
        }
        DocumentViewChange that = (DocumentViewChange) obj;
        return this.a.equals(that.a) && this.b.equals(that.b);
    }

    @Override
    public final int hashCode() {
        // Computes ((a.hashCode() + 1891) * 31 + b.a.path.hashCode()) * 31 + b.e.hashCode().
        return this.b.e.hashCode() + ((this.b.a.path.hashCode() + ((this.a.hashCode() + 1891) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DocumentViewChange(" + this.b + "," + this.a + ")";
    }
}
