/*
 * Message type holding a repeated list of ListEntry values, with a shared default instance
 * registered when the class loads. dispatch answers requests by code with builders, fresh
 * instances, the default instance or a parser built once. addItem appends entries and switches to
 * a mutable list when needed.
 */
package unnamed;

public final class EntryListMessage extends ProtoMessageBase {
    private static final EntryListMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private ProtoList items = ObjectArrayList.EMPTY;

    static {
        EntryListMessage defaultInstance = new EntryListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(EntryListMessage.class, defaultInstance);
    }

    public static EntryListBuilder newBuilder() {
        // The cast relies on createBuilder producing an EntryListBuilder.
        return (EntryListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, ProtoMessageBase protoMessageBase) {
        switch (TextUtils2.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ListEntry.class});
            case 3:
                return new EntryListMessage();
            case 4:
                return new EntryListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as ConfigMessage: only the first caller that finds
                // no parser while holding the class lock creates the DefaultInstanceParser.
                ProtoParser result = parser;
                if (result == null) {
                    Class<EntryListMessage> cls = EntryListMessage.class;
                    synchronized (cls) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    public final void addItem(ListEntry entry) {
        ProtoList list = this.items;
        // Copy into a larger mutable list before the first add
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            // Doubling gives the copy room to grow: a list of 4 is copied with capacity 8, while
            // the initial empty list asks for capacity 0. The cast above requires items to be an
            // AbstractProtoList.
            this.items = list.mutableCopyWithCapacity(size + size);
        }
        this.items.add(entry);
    }
}
