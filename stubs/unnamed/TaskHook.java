// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TaskHook implements StateTask {
    public int value;
    public SettingsFields settingsFields;
    public TaskHook(SettingsFields settingsFields, int value) {
        this.settingsFields = settingsFields;
        this.value = value;
    }
}
