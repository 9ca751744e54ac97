/*
 * A message class in the protobuf-lite generated pattern, holding a TimingInformation header, an
 * int counter and six byte-string fields. The static block creates DEFAULT_INSTANCE and registers
 * it with ProtoMessageBase. parseFrom, newBuilder and getParser all go through that instance.
 * dynamicMethod answers the base class's requests for new instances, builders, the default
 * instance and the parser.
 */
package unnamed;

public final class UserSettings extends ProtoMessageBase {
    private static final UserSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Presence bits. Bit 1 is set when a header is assigned; the blob setters set no bit.
     */
    private int zza;
    private int zzb;
    private TimingInformation zzc;
    private Bytes zzd;
    private Bytes zze;
    private Bytes zzf;
    private Bytes zzg;
    private Bytes zzh;
    private Bytes zzi;

    public static UserSettings parseFrom(Bytes data, ExtensionTable registry) {
        return (UserSettings) ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static UserSettingsBuilder newBuilder() {
        return (UserSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoParser getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the default TimingInformation instead of null when no header has been set.
     */
    public final TimingInformation getHeader() {
        TimingInformation timingInformation = this.zzc;
        return timingInformation == null ? TimingInformation.getDefaultInstance() : timingInformation;
    }

    public final Bytes getFirstBlob() {
        // Never null: the constructor sets each blob to Bytes.EMPTY, and the setters reject null.
        return this.zzd;
    }

    public final Bytes getSecondBlob() {
        return this.zze;
    }

    public final Bytes getThirdBlob() {
        return this.zzf;
    }

    public final Bytes getFourthBlob() {
        return this.zzg;
    }

    public final Bytes getFifthBlob() {
        return this.zzh;
    }

    public final Bytes getSixthBlob() {
        return this.zzi;
    }

    public final void clearCounter() {
        // Zero is also the counter's starting value.
        this.zzb = 0;
    }

    public final void setHeader(TimingInformation timingInformation) {
        this.zzc = timingInformation;
        this.zza |= 1;
    }

    public final void setFirstBlob(LiteralBytes byteString) {
        // getClass() throws NullPointerException on a null argument, so a blob field never becomes
        // null. The same holds for the five setters below.
        byteString.getClass();
        this.zzd = byteString;
    }

    public final void setSecondBlob(LiteralBytes byteString) {
        byteString.getClass();
        this.zze = byteString;
    }

    public final void setThirdBlob(LiteralBytes byteString) {
        byteString.getClass();
        this.zzf = byteString;
    }

    public final void setFourthBlob(LiteralBytes byteString) {
        byteString.getClass();
        this.zzg = byteString;
    }

    public final void setFifthBlob(LiteralBytes byteString) {
        byteString.getClass();
        this.zzh = byteString;
    }

    public final void setSixthBlob(LiteralBytes byteString) {
        byteString.getClass();
        this.zzi = byteString;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase other) {
        ProtoParser parser;
        // TextUtils2.methodIndex maps the base class's method code to a case. Index 1 and unknown
        // indexes reach throw null, which raises NullPointerException.
        switch (TextUtils2.methodIndex(method)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new UserSettings();
            case 4:
                return new UserSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking on the class. PARSER is
                // volatile, so other threads see it fully built.
                parser = PARSER;
                if (parser == null) {
                    synchronized (UserSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // This block runs when the class initializes, before any static method uses the registered
        // default instance.
        UserSettings instance = new UserSettings();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(UserSettings.class, instance);
    }

    public UserSettings() {
        // All six blobs share the single Bytes.EMPTY value at the start.
        LiteralBytes empty = Bytes.EMPTY;
        this.zzd = empty;
        this.zze = empty;
        this.zzf = empty;
        this.zzg = empty;
        this.zzh = empty;
        this.zzi = empty;
    }

    public final int getCounter() {
        return this.zzb;
    }
}
