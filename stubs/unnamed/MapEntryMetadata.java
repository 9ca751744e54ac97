// Stand-in for a piece of gRPC.
package unnamed;

public class MapEntryMetadata {
    public StringWireFieldType stringWireFieldType;
    public MessageWireFieldType messageWireFieldType;
    public EntryMessage entryMessage;
    public MapEntryMetadata(StringWireFieldType stringWireFieldType, MessageWireFieldType messageWireFieldType, EntryMessage entryMessage) {
        this.stringWireFieldType = stringWireFieldType;
        this.messageWireFieldType = messageWireFieldType;
        this.entryMessage = entryMessage;
    }
}
