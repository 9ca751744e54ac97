/*
 * Works on GeneratedMessage objects mainly through their unknown-field set zzc. Size, hash and
 * equality all read that set. The serialized size is computed once per set and cached in its
 * memoizedSize field. New instances come from the default instance's i() method.
 */
package unnamed;

/**
 * {@link e86} for generated messages whose unknown fields are sized in
 * message-set form. Merging is delegated to {@link f86}.
 */
public final class GeneratedMessageSchema implements e86 {
    public final MessageSchema2 defaultInstance;
    public final ByteConverter messageInfo;

    public GeneratedMessageSchema(ByteConverter messageInfo, MessageSchema2 defaultInstance) {
        this.messageInfo = messageInfo;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void merge(Object target, Object message) {
        f86.b(target, message);
    }

    @Override
    public final void makeImmutable(Object message) {
        messageInfo.getClass();
        GeneratedMessage gm = (GeneratedMessage) message;

        UnknownFieldSet ufs = gm.zzc;
        if (ufs.mutable) {
            ufs.mutable = false;
        }
        throw TextUtils2.i(message);
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw TextUtils2.i(message);
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, mh mh) {
        GeneratedMessage tmp = (GeneratedMessage) message;
        // Replaces the shared default unknown-field set with a new one before use, so the shared
        // instance is not written through this message.
        if (tmp.zzc == UnknownFieldSet.DEFAULT_INSTANCE) {
            tmp.zzc = UnknownFieldSet.newInstance();
        }
        throw TextUtils2.i(message);
    }

    @Override
    public final void parseFrom(Object message, cc0 input, y46 extensionRegistry) {
        messageInfo.getClass();
        ByteConverter.t(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final GeneratedMessage newInstance() {
        MessageSchema2 defaultMessage = defaultInstance;
        if (defaultMessage instanceof GeneratedMessage) {
            GeneratedMessage maybeBase = (GeneratedMessage) defaultMessage;
            return maybeBase.i();
        }
        HolderBase holderBase = (HolderBase) ((GeneratedMessage) defaultMessage).t(5);
        if (!holderBase.b.g()) {
            return holderBase.b;
        }
        holderBase.b.j();
        return holderBase.b;
    }

    @Override
    public final int getSerializedSize(MessageSchema2 message) {
        // A memoizedSize of -1 means not yet computed; any other value is returned at once without
        // walking the entries.
        UnknownFieldSet ufs = ((GeneratedMessage) message).zzc;
        int i = ufs.memoizedSize;
        if (i == -1) {
            i = 0;
            for (int i1 = 0; i1 < ufs.count; i1++) {
                // The tag is shifted right by three to get the type id; for example, tag 43 gives
                // type id 5.
                int typeId = ufs.tags[i1] >>> 3;

                ByteString bytes = (ByteString) ufs.values[i1];
                int tagSize = CodedWriter.a(8);
                int typeIdTagSize = CodedWriter.a(16);
                int typeIdSize = CodedWriter.a(typeId) + typeIdTagSize;

                int messageTagSize = CodedWriter.a(24);

                int byteCount = bytes.b();

                // Each entry adds the sizes of its two group tags, its type id field and its
                // length-prefixed message bytes to the running total i.
                i = TextUtils2.C(tagSize + tagSize, typeIdSize, Hashing.r(byteCount, byteCount, messageTagSize), i);
            }
            // Cached on the set itself, so messages that share one set also share the computed
            // size.
            ufs.memoizedSize = i;
        }
        return i;
    }

    @Override
    public final int computeHash(GeneratedMessage generatedMessage) {
        // Only the unknown fields feed the hash, which matches isEqual comparing only zzc.
        return generatedMessage.zzc.hashCode();
    }

    @Override
    public final void writeTo(Object message, RequestBuilder writer) {
        throw TextUtils2.i(message);
    }

    @Override
    public final boolean isEqual(GeneratedMessage generatedMessage, GeneratedMessage generatedMessage1) {
        if (!generatedMessage.zzc.equals(generatedMessage1.zzc)) {
            return false;
        }
        return true;
    }
}
