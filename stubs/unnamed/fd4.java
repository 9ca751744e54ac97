// Stand-in for Firestore's SQLite persistence; the in-memory store has no database.
package unnamed;

public class fd4 {
    /** A query of the statement. */
    public nh2 g(String sql) {
        return new nh2(sql);
    }

    /** Runs the statement with the arguments. */
    public void b(String sql, Object[] args) {
        throw new UnsupportedOperationException("No local persistence in the in-memory store");
    }
}
