// Stand-in for AndroidX WorkManager's Name entity.
package unnamed;

public class NameRecord {
    public final String name;
    public final String workSpecId;

    public NameRecord(String name, String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
