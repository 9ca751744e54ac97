/*
 * Protobuf-lite style message holding an int version and a repeated list of ListItem, with a
 * shared default instance registered in the static block. Parsing starts from DEFAULT_INSTANCE
 * through GeneratedMessage2, and dynamicMethod answers the runtime's requests for a new message, a
 * builder, schema info, the default instance and a parser. The static setVersion and addItems
 * change a message in place, while the getters expose its fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class ItemListMessage extends GeneratedMessage2 {
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * volatile makes the double-checked locking in dynamicMethod publish a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private int version;
    /**
     * Starts as the shared immutable empty list; addItems swaps in a mutable copy before its first
     * write.
     */
    private ProtoList items = ProtoArrayList.EMPTY_LIST;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessage2.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ItemListMessage parseFrom(ByteArrayInputStream byteArrayInputStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        ItemListMessage message = (ItemListMessage) DEFAULT_INSTANCE;
        GeneratedMessage2 parsePartialFrom = GeneratedMessage2.parsePartialFrom(message, new StreamInput(byteArrayInputStream), extensionRegistry);
        // This stream overload throws InvalidProtocolBufferException if required fields are
        // missing; the byte-array overload below makes no such check.
        GeneratedMessage2.checkMessageInitialized(parsePartialFrom);
        return (ItemListMessage) parsePartialFrom;
    }

    public static ItemListMessage parseFrom(byte[] bArr, ExtensionRegistry extensionRegistry) {
        return (ItemListMessage) GeneratedMessage2.parsePartialFrom((ItemListMessage) DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static void setVersion(ItemListMessage itemListMessage, int i) {
        itemListMessage.version = i;
    }

    public static void addItems(ItemListMessage itemListMessage, ListItem listItem) {
        ProtoList protoList = itemListMessage.items;
        if (!((ProtoArrayList) protoList).isMutable) {
            ProtoArrayList protoArrayList = (ProtoArrayList) protoList;
            // The copy's capacity is twice the current count: 3 items give a capacity of 6, while
            // an empty list asks for 0.
            itemListMessage.items = protoArrayList.mutableCopyWithCapacity(protoArrayList.count << 1);
        }
        ((ProtoArrayList) itemListMessage.items).add(listItem);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // MethodSwitchMap turns i into a case number; any case not listed reaches throw null,
        // which raises a NullPointerException.
        switch (MethodSwitchMap.cases[i - 1]) {
            case 1:
                return new ItemListMessage();
            case 2:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ListItem.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                // The first check skips the lock once a parser exists; the second, inside the
                // lock, stops two threads from both creating one.
                if (messageParser == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                // Returned as a byte, not an int.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final ProtoList getItems() {
        // Returns the live list rather than a copy.
        return this.items;
    }

    public final int getItemsCount() {
        return ((ProtoArrayList) this.items).size();
    }

    public final ListItem getItem(int i) {
        return (ListItem) ((ProtoArrayList) this.items).get(i);
    }

    public final int getVersion() {
        return this.version;
    }
}
