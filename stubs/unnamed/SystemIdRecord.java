// Stand-in for AndroidX WorkManager's SystemId entity.
package unnamed;

/**
 * Lacks WorkManager's field-based equals and hashCode.
 */
public class SystemIdRecord {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdRecord(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
