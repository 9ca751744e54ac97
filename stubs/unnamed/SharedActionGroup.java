// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SharedActionGroup implements StateTask, StateStep {
    public SettingsFields settingsFields;
    public int intValue;
    public SharedActionGroup(SettingsFields settingsFields, int intValue) {
        this.settingsFields = settingsFields;
        this.intValue = intValue;
    }
}
