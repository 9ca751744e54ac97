// Stand-in for AndroidX WorkManager's Progress entity.
package unnamed;

public class ProgressRecord {
    public final String workSpecId;
    public final WorkData progress;

    public ProgressRecord(String workSpecId, WorkData progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
