// Stand-in for Firestore's query target: the collection path a listen covers.
package unnamed;

public class QueryTarget {
    public final String path;

    public QueryTarget(String path) {
        this.path = path;
    }
}
