// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaskProbe implements StateTask {
    public int value;
    public SettingsFields settingsFields;
    public TaskProbe(SettingsFields settingsFields, int value) {
        this.settingsFields = settingsFields;
        this.value = value;
    }
}
