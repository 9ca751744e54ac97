// Stand-in for AndroidX WorkManager's Dependency entity.
package unnamed;

public class DependencyRecord {
    public final String workSpecId;
    public final String prerequisiteId;

    public DependencyRecord(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
