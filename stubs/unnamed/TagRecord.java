// Stand-in for AndroidX WorkManager's Tag entity.
package unnamed;

public class TagRecord {
    public final String tag;
    public final String workSpecId;

    public TagRecord(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
