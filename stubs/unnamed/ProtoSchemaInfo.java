// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoSchemaInfo {
    public ConfigMessage6 configMessage6;
    public String string;
    public Object[] objects2;
    public ProtoSchemaInfo(ConfigMessage6 configMessage6, String string, Object[] objects2) {
        this.configMessage6 = configMessage6;
        this.string = string;
        this.objects2 = objects2;
    }
    public LiteMessageData liteMessageData;
    public ProtoSchemaInfo(LiteMessageData liteMessageData, String string, Object[] objects2) {
        this.liteMessageData = liteMessageData;
        this.string = string;
        this.objects2 = objects2;
    }
}
