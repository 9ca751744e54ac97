/*
 * Immutable message type with a name string, a flag, a list and further integer and boolean
 * fields, read from a stream through a schema looked up for its class. A single default instance,
 * registered when the class loads, serves as the template for new mutable copies. dispatch returns
 * that instance, the field layout and a parser that is built on first request.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ProtoRecord extends n56 {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile MessageParser2 defaultParser;
    // Message fields are resolved reflectively by name through the message layout; keep their names.
    private int zzb;
    private boolean zzf;
    private int zzh;
    private boolean zzi;
    private boolean zzj;
    private boolean zzk;
    private String zze = "";
    private ItemList zzg = ProtoLists.EMPTY;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        n56.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    public static ProtoRecord parseFrom(InputStream inputStream, y46 extensionRegistry) throws ParseFailure {
        // The stream is wrapped with a 4096-byte buffer, and a reader already attached to the
        // input is reused instead of building a new one.
        ac0 input = ac0.newInstance(inputStream, 4096);
        ProtoRecord protoRecord = DEFAULT_INSTANCE;
        n56 messageType = protoRecord.newMutableInstance();
        try {
            MessageSchema schema = SchemaRegistry.INSTANCE.getSchema(messageType.getClass());
            StreamReader streamReader = (StreamReader) input.wrapper;
            schema.mergeFrom(messageType, streamReader == null ? new StreamReader(input, (byte) 0) : streamReader, extensionRegistry);
            // Merging fills a fresh mutable copy, which is marked immutable before the
            // initialization check.
            schema.makeImmutable(messageType);
        } catch (ParseFailure e) {
            if (e.thrownFromInputStream) {
                throw new ParseFailure(e.getMessage(), e);
            }
            throw e;
        } catch (BuilderException e2) {
            throw e2.toParseFailure();
        } catch (IOException e3) {
            if (e3.getCause() instanceof ParseFailure) {
                throw ((ParseFailure) e3.getCause());
            }
            throw new ParseFailure(e3.getMessage(), e3);
        } catch (RuntimeException e4) {
            if (!(e4.getCause() instanceof ParseFailure)) {
                throw e4;
            }
            throw ((ParseFailure) e4.getCause());
        }
        n56.checkMessageInitialized(messageType);
        return (ProtoRecord) messageType;
    }

    @Override // unnamed.n56
    public final Object dispatch(int i) {
        // Trace: dispatch(1) returns byte 1, 3 the layout, 4 a new instance, 5 a MessageEnumValue,
        // 6 the default instance and 7 the parser; 2 and any other code throw
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new LayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FieldDefaults.DEFAULT_TAG, "", "", ""});
        }
        if (i2 == 3) {
            return new ProtoRecord();
        }
        if (i2 != 4) {
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 == 6) {
                // The volatile field is read once outside the lock and again inside it, so
                // concurrent first callers build only one parser.
                MessageParser2 defaultParserWrapper = defaultParser;
                if (defaultParserWrapper == null) {
                    synchronized (ProtoRecord.class) {
                        defaultParserWrapper = defaultParser;
                        if (defaultParserWrapper == null) {
                            defaultParserWrapper = new DefaultParserWrapper(DEFAULT_INSTANCE);
                            defaultParser = defaultParserWrapper;
                        }
                    }
                }
                return defaultParserWrapper;
            }
            throw null;
        }
        return new MessageEnumValue(DEFAULT_INSTANCE);
    }

    public final String getName() {
        return zze;
    }

    public final boolean isEnabled() {
        return zzf;
    }
}
