// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageInfo {
    public ConfigMessage configMessage;
    public String string;
    public Object[] objects2;
    public MessageInfo(ConfigMessage configMessage, String string, Object[] objects2) {
        this.configMessage = configMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public ProtoDataMessage protoDataMessage;
    public MessageInfo(ProtoDataMessage protoDataMessage, String string, Object[] objects2) {
        this.protoDataMessage = protoDataMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public EntryListMessage entryListMessage;
    public MessageInfo(EntryListMessage entryListMessage, String string, Object[] objects2) {
        this.entryListMessage = entryListMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public ItemListMessage2 itemListMessage2;
    public MessageInfo(ItemListMessage2 itemListMessage2, String string, Object[] objects2) {
        this.itemListMessage2 = itemListMessage2;
        this.string = string;
        this.objects2 = objects2;
    }
    public ItemListProto itemListProto;
    public MessageInfo(ItemListProto itemListProto, String string, Object[] objects2) {
        this.itemListProto = itemListProto;
        this.string = string;
        this.objects2 = objects2;
    }
    public PayloadMessage payloadMessage;
    public MessageInfo(PayloadMessage payloadMessage, String string, Object[] objects2) {
        this.payloadMessage = payloadMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public ProtoMessage2 protoMessage2;
    public MessageInfo(ProtoMessage2 protoMessage2, String string, Object[] objects2) {
        this.protoMessage2 = protoMessage2;
        this.string = string;
        this.objects2 = objects2;
    }
    public boolean flags;
    public Object typeCode() {
        return null;
    }
    public RawSchema raw;
    public UserSettings userSettings;
    public MessageInfo(UserSettings userSettings, String string, Object[] objects2) {
        this.userSettings = userSettings;
        this.string = string;
        this.objects2 = objects2;
    }
}
