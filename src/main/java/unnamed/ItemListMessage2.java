/*
 * A protobuf-lite-style message holding a repeated list of ConfigMessage5 values alongside int,
 * buffer and item type fields. One default instance, registered with the runtime at class load,
 * backs the builders, schema info and parser that dynamicMethod hands out by request number.
 */
package unnamed;

public final class ItemListMessage2 extends ProtoMessage4 {
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    private static volatile ProtoParser PARSER;
    private int bitField;
    private ByteBuffer2 emptyBytes;
    private int flags;
    private ProtoList items;
    private byte memoizedIsInitialized;
    private ByteBuffer2 unknownFields;
    private ItemType itemType;

    static {
        ProtoMessage4.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage2() {
        // The value 2 differs from the 0 and 1 that request 1 stores, so a fresh message reports
        // neither until that request runs.
        this.memoizedIsInitialized = (byte) 2;
        this.items = ObjectArrayList.EMPTY;
        this.emptyBytes = ByteBuffer2.EMPTY;
        this.unknownFields = this.emptyBytes;
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) ItemListMessage2.DEFAULT_INSTANCE.createBuilder();
    }

    public final void addItem(ConfigMessage5 configMessage) {
        final ProtoList items = this.items;
        // Copy-on-write: an immutable list, such as the shared empty one, is replaced by a mutable
        // copy whose capacity is twice its size, so 3 items give capacity 6. A list that is
        // already mutable is appended to in place.
        if (!((ProtoListBase) items).mutable) {
            final int size = items.size();
            this.items = items.mutableCopyWithCapacity(size + size);
        }
        this.items.add(configMessage);
    }

    // Answers the protobuf runtime's per-message requests.
    @Override
    public final Object dynamicMethod(final int n, final ProtoMessage4 protoMessage4) {
        switch (TextUtils2.methodOrdinal(n)) {
            case 1:
                this.memoizedIsInitialized = (byte) (protoMessage4 == null ? 0 : 1);
                return null;
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                {
                    final Object[] array = {"", "", "", ConfigMessage5.class, "", "", ""};
                    final ItemListMessage2 defaultInstance = ItemListMessage2.DEFAULT_INSTANCE;
                    return new MessageInfo(defaultInstance, "", array);
                }
            case 4:
                return new ItemListBuilder(ItemListMessage2.DEFAULT_INSTANCE);
            case 3:
                return new ItemListMessage2();
            case 6:
                {
                    final ProtoParser parser = ItemListMessage2.PARSER;
                    // The parser is created lazily with double-checked locking. The volatile field
                    // lets the unlocked read see a parser already published, and the second check
                    // under the class lock keeps two threads from each storing a new one.
                    if (parser == null) {
                        ProtoParser created;
                        synchronized (ItemListMessage2.class) {
                            created = ItemListMessage2.PARSER;
                            if (created == null) {
                                created = new GeneratedParser(ItemListMessage2.DEFAULT_INSTANCE);
                                ItemListMessage2.PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case 5:
                return ItemListMessage2.DEFAULT_INSTANCE;
            default:
                // An unknown ordinal throws a NullPointerException, which is what throwing null
                // raises.
                throw null;
        }
    }
}
