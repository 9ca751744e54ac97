// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StepPair implements StateStep {
    public int value;
    public SettingsFields settingsFields;
    public StepPair(SettingsFields settingsFields, int value) {
        this.settingsFields = settingsFields;
        this.value = value;
    }
}
