// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaskCallback implements StateTask {
    public int value;
    public SettingsFields settingsFields;
    public TaskCallback(SettingsFields settingsFields, int value) {
        this.settingsFields = settingsFields;
        this.value = value;
    }
}
