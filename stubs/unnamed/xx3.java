// Stand-in for Firestore's core query; the in-memory store matches documents in Query instead.
package unnamed;

public class xx3 {
    /** True when the document matches the query. */
    public boolean g(mc3 document) {
        return false;
    }
}
