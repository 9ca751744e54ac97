// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SharedCallbackGroup implements StateTask, StateStep {
    public SettingsFields settingsFields;
    public int intValue;
    public SharedCallbackGroup(SettingsFields settingsFields, int intValue) {
        this.settingsFields = settingsFields;
        this.intValue = intValue;
    }
}
