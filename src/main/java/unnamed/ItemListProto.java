/*
 * Message holding an int value and a list of ItemProto entries, changed through static helpers and
 * answering numbered requests through dispatch. Its default instance is registered on class load,
 * and dispatch also creates builders and a lazily cached parser shared by all callers.
 */
package unnamed;

public final class ItemListProto extends GeneratedMessage2 {
    private static volatile MessageParser PARSER;
    private static final ItemListProto DEFAULT_INSTANCE = new ItemListProto();
    private int value;
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        GeneratedMessage2.registerDefault(ItemListProto.class, DEFAULT_INSTANCE);
    }

    public static void setValue(ItemListProto itemListProto, int i) {
        itemListProto.value = i;
    }

    /**
     * A list that is not mutable, such as the shared empty one, is first replaced by a copy with
     * double its count as capacity, e.g. 3 items give room for 6, so the add never touches the
     * immutable original.
     */
    public static void addItem(ItemListProto itemListProto, ItemProto item) {
        ProtoList list = itemListProto.items;
        if (!((ProtoArrayList) list).mutable) {
            itemListProto.items = ((ProtoArrayList) list).copyWithCapacity(((ProtoArrayList) list).count << 1);
        }
        ((ProtoArrayList) itemListProto.items).add(item);
    }

    public static ItemListProtoBuilder newBuilder() {
        return (ItemListProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.GeneratedMessage2
    public final Object dispatch(int i) {
        // The request number, offset by one, is mapped through ProtoMethodMap.ordinals before the
        // branches pick what to return.
        int method = ProtoMethodMap.ordinals[i - 1];
        if (method == 1) {
            return new ItemListProto();
        }
        if (method == 2) {
            return new ItemListProtoBuilder(DEFAULT_INSTANCE);
        }
        if (method == 3) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemProto.class});
        }
        if (method == 4) {
            return DEFAULT_INSTANCE;
        }
        if (method != 5) {
            if (method != 6) {
                throw null;
            }
            return (byte) 1;
        }
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
            synchronized (ItemListProto.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new LazyParser();
                    PARSER = messageParser;
                }
            }
        }
        return messageParser;
    }
}
