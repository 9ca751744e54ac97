/*
 * Caches one MessageSchema per message class in a process-wide ConcurrentHashMap. On the first
 * request for a class, it builds the schema from the MessageInfo returned by the factory's source.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final SchemaFactory schemaFactory = new SchemaFactory(1);

    public final MessageSchema getSchema(Class clazz) {
        ConcurrentHashMap schemaCache = this.schemaCache;
        Object cached = schemaCache.get(clazz);
        if (cached == null) {
            SchemaFactory schemaFactory = this.schemaFactory;
            SchemaSupport support = SchemaConstants.DEFAULT_REGISTRY;
            if (!GeneratedMessageBase.class.isAssignableFrom(clazz)) {
                int version = ProtoConstants.PROTO_VERSION;
            }
            int version = ProtoConstants.PROTO_VERSION;
            MessageInfo messageInfo = ((ProtoMessage4)schemaFactory.source).messageInfoFor(clazz);
            MessageSchema messageSchema;
            // When flag bit 2 is set, the raw schema is wrapped in a RawMessageSchema. Otherwise
            // MessageSchemas.create builds the schema, with the default enum verifier unless
            // typeCode() is 2.
            if ((messageInfo.flags & 2) != 2) {
                int fieldFlags = FieldFlags.FIELD_FLAGS;
                int defaultFlags = Constants.DEFAULT_FLAGS;
                SchemaSupport registry = SchemaConstants.DEFAULT_REGISTRY;
                EnumVerifier enumVerifier = messageInfo.typeCode() - 1 != 1 ? EnumVerifiers.DEFAULT : null;
                int encodingLimit = EncodingLimits.ENCODING_LIMIT;
                messageSchema = MessageSchemas.create(messageInfo, registry, enumVerifier);
            } else {
                SchemaSupport registry = SchemaConstants.DEFAULT_REGISTRY;
                RawSchema raw = messageInfo.raw;
                messageSchema = new RawMessageSchema(registry, raw);
            }
            // Threads may build schemas for the same class at once. putIfAbsent keeps whichever
            // was stored first, and every caller returns that one.
            MessageSchema existing = (MessageSchema)schemaCache.putIfAbsent(clazz, messageSchema);
            if (existing != null) {
                return existing;
            }
            return messageSchema;
        }
        return (MessageSchema)cached;
    }
}
