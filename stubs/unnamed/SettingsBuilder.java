// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SettingsBuilder {
    public ProtoSettings protoSettings;
    public SettingsBuilder(ProtoSettings protoSettings) {
        this.protoSettings = protoSettings;
    }
    public SettingsMessage3 settingsMessage3;
    public SettingsBuilder(SettingsMessage3 settingsMessage3) {
        this.settingsMessage3 = settingsMessage3;
    }
}
