// Stand-in for a Room query block of AndroidX WorkManager's DAOs.
package unnamed;

/** A query of a WorkManager DAO, by kind, with its argument. */
public final class KeyedQuery {
    public final String key;
    public final int kind;

    public KeyedQuery(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }
}
