// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ConfigMessageBuilder {
    public ConfigMessage configMessage;

    public ConfigMessageBuilder(ConfigMessage configMessage) {
        this.configMessage = configMessage;
    }

    public ConfigMessage5 configMessage5;

    public ConfigMessageBuilder(ConfigMessage5 configMessage5) {
        this.configMessage5 = configMessage5;
    }
}
