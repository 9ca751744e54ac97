/*
 * Holds a device and session record as a generated-style message. Setters fill private fields and
 * set one bit each in zza to record presence, while the two list fields are swapped for mutable
 * copies before the first append. One default instance, built in the static block, anchors
 * builders, the descriptor and the lazily created parser that dynamicMethod hands out by ordinal.
 * Callers either build instances through newBuilder or change one directly through the setters.
 */
package unnamed;

public final class DeviceInfoMessage extends ProtoMessage4 {
    private static final DeviceInfoMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    // Field names are resolved by name through the message descriptor.
    private int zza;
    private long zzc;
    private ProtoList zzb;
    private String zzd;
    private String zze;
    private String zzf;
    private String zzh;
    private long zzi;
    private String zzj;
    private String zzk;
    private long zzl;
    private long zzm;
    private PrimitiveList zzn;
    private int zzg;
    private int zzo;
    private int zzp;

    public static DeviceInfoMessageBuilder newBuilder() {
        // Builders start from the shared default instance, which exists once class initialization
        // has run the static block.
        return (DeviceInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DeviceInfoMessage deviceInfoMessage = new DeviceInfoMessage();
        DEFAULT_INSTANCE = deviceInfoMessage;
        ProtoMessage4.registerDefaultInstance(DeviceInfoMessage.class, deviceInfoMessage);
    }

    public DeviceInfoMessage() {
        ProtoList emptyEvents = ObjectArrayList.EMPTY;
        this.zzb = emptyEvents;
        this.zzd = "";
        this.zze = "";
        this.zzf = "";
        this.zzh = "";
        this.zzj = "";
        this.zzk = "";
        this.zzn = PrimitiveArrayList.EMPTY;
    }

    public final void addEvent(DeviceEvent event) {
        ProtoList updatedEvents;
        ProtoList currentEvents = this.zzb;

        // A list whose mutable flag is false is never appended in place; it is replaced by a
        // mutable copy with double capacity, so three events give room for six.
        if (!((AbstractProtoList) currentEvents).mutable) {
            int size = currentEvents.size();
            int capacity = size + size;
            updatedEvents = currentEvents.mutableCopy(capacity);
        } else {
            updatedEvents = currentEvents;
        }

        this.zzb = updatedEvents;

        updatedEvents.add(event);
    }

    public final void clearEvents() {
        zzb = ObjectArrayList.EMPTY;
    }

    public final void setTimestamp(long value) {
        zza |= 1;
        this.zzc = value;
    }

    public final void setDeviceModel(String value) {
        // getClass() throws NullPointerException on null before the presence bit or the field
        // changes; the other string setters do the same.
        value.getClass();
        zza |= 2;
        this.zzd = value;
    }

    public final void setDeviceBrand(String value) {
        value.getClass();
        zza |= 4;
        this.zze = value;
    }

    public final void setDeviceName(String value) {
        value.getClass();
        zza |= 8;
        this.zzf = value;
    }

    public final void setOsVersion(String value) {
        value.getClass();
        zza |= 32;
        this.zzh = value;
    }

    public final void setDurationMillis(long value) {
        zza |= 64;
        this.zzi = value;
    }

    public final void setAppId(String value) {
        value.getClass();
        zza |= 128;
        this.zzj = value;
    }

    public final void setSessionId(String value) {
        value.getClass();
        zza |= 256;
        this.zzk = value;
    }

    public final void setStartTimeMillis(long value) {
        zza |= 512;
        this.zzl = value;
    }

    public final void setEndTimeMillis(long value) {
        zza |= 1024;
        this.zzm = value;
    }

    public final void addExtras(PrimitiveList values) {
        PrimitiveList currentExtras = this.zzn;

        if (!((AbstractProtoList) currentExtras).mutable) {
            PrimitiveArrayList extrasList = (PrimitiveArrayList) currentExtras;
            currentExtras = extrasList.mutableCopy(extrasList.count + extrasList.count);
        }
        this.zzn = currentExtras;

        ProtoLists.addAll(values, currentExtras);
    }

    public final void setOsType(int value) {
        // Stores the argument minus one, so passing 1 keeps 0; setErrorCode below stores its
        // argument minus two instead.
        this.zzg = value - 1;
        this.zza |= 16;
    }

    public final void setErrorCode(int value) {
        this.zzo = value - 2;
        this.zza |= 2048;
    }

    public final void setState(int value) {
        this.zzp = 1;
        this.zza |= 4096;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage4 message) {
        // The raw selector is mapped to an ordinal first; ordinals without a case below, including
        // 1, reach throw null, which raises NullPointerException.
        int ordinal = TextUtils2.methodOrdinal(i);

        switch (ordinal) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", DeviceEvent.class, "", "", "", "", "", DeviceInfoEnums.VERIFIER, "", "", "",
                        "", "", "", "", "", ""};
                return new RawMessageDescriptor(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DeviceInfoMessage();
            case 4:
                return new DeviceInfoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile PARSER is read once outside the lock
                // and again inside it, so concurrent callers share one parser built from
                // DEFAULT_INSTANCE.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    ProtoParser newParser;
                    synchronized (DeviceInfoMessage.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new DefaultProtoParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;

            default:
                throw null;
        }
    }
}
