// Stand-in for a Room query block of AndroidX WorkManager's DAOs.
package unnamed;

/** A query of a WorkManager DAO, by kind, with its argument. */
public final class WorkSpecQuery {
    public final String key;
    public final int kind;

    public WorkSpecQuery(int kind) {
        this.key = null;
        this.kind = kind;
    }
}
