// Stand-in for AndroidX WorkManager's Preference entity.
package unnamed;

public class PreferenceRecord {
    public final String key;
    public final Long value;

    public PreferenceRecord(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
