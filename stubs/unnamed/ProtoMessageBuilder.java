// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoMessageBuilder {
    public ConfigMessage6 configMessage6;
    public ProtoMessageBuilder(ConfigMessage6 configMessage6) {
        this.configMessage6 = configMessage6;
    }
    public LiteMessageData liteMessageData;
    public ProtoMessageBuilder(LiteMessageData liteMessageData) {
        this.liteMessageData = liteMessageData;
    }
}
