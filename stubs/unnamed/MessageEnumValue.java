// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageEnumValue {
    public AccessLevelMessage accessLevelMessage;
    public MessageEnumValue(AccessLevelMessage accessLevelMessage) {
        this.accessLevelMessage = accessLevelMessage;
    }
    public CacheEntryProto cacheEntryProto;
    public MessageEnumValue(CacheEntryProto cacheEntryProto) {
        this.cacheEntryProto = cacheEntryProto;
    }
    public ProtoRecord protoRecord;
    public MessageEnumValue(ProtoRecord protoRecord) {
        this.protoRecord = protoRecord;
    }
    public SettingsMessage4 settingsMessage4;
    public MessageEnumValue(SettingsMessage4 settingsMessage4) {
        this.settingsMessage4 = settingsMessage4;
    }
}
