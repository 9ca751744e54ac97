// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageSchemaInfo {
    public ConfigMessage5 configMessage5;
    public String string;
    public Object[] objects2;
    public MessageSchemaInfo(ConfigMessage5 configMessage5, String string, Object[] objects2) {
        this.configMessage5 = configMessage5;
        this.string = string;
        this.objects2 = objects2;
    }
    public LiteMessage liteMessage;
    public MessageSchemaInfo(LiteMessage liteMessage, String string, Object[] objects2) {
        this.liteMessage = liteMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public ProfileSettingsMessage profileSettingsMessage;
    public MessageSchemaInfo(ProfileSettingsMessage profileSettingsMessage, String string, Object[] objects2) {
        this.profileSettingsMessage = profileSettingsMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public ProtoSettings protoSettings;
    public MessageSchemaInfo(ProtoSettings protoSettings, String string, Object[] objects2) {
        this.protoSettings = protoSettings;
        this.string = string;
        this.objects2 = objects2;
    }
    public SessionSummaryMessage sessionSummaryMessage;
    public MessageSchemaInfo(SessionSummaryMessage sessionSummaryMessage, String string, Object[] objects2) {
        this.sessionSummaryMessage = sessionSummaryMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public SettingsMessage2 settingsMessage2;
    public MessageSchemaInfo(SettingsMessage2 settingsMessage2, String string, Object[] objects2) {
        this.settingsMessage2 = settingsMessage2;
        this.string = string;
        this.objects2 = objects2;
    }
    public TelemetryConfigMessage telemetryConfigMessage;
    public MessageSchemaInfo(TelemetryConfigMessage telemetryConfigMessage, String string, Object[] objects2) {
        this.telemetryConfigMessage = telemetryConfigMessage;
        this.string = string;
        this.objects2 = objects2;
    }
}
