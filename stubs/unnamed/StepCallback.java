// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StepCallback implements StateStep {
    public int value;
    public SettingsFields settingsFields;
    public StepCallback(SettingsFields settingsFields, int value) {
        this.settingsFields = settingsFields;
        this.value = value;
    }
}
