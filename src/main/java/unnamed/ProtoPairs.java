/*
 * Defines shared metadata for map entries with string keys and message values. It is built once at
 * class load, with EntryMessage's default instance as the default value.
 */
package unnamed;

public abstract class ProtoPairs {
    public static final MapEntryMetadata stringMessagePair;
    static {
        StringWireFieldType keyType = WireFieldType.STRING;
        MessageWireFieldType valueType = WireFieldType.MESSAGE;
        EntryMessage defaultValue = EntryMessage.getDefaultInstance();
        stringMessagePair = new MapEntryMetadata(keyType, valueType, defaultValue);
    }
}
