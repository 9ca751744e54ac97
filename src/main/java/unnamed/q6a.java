/*
 * The static block creates a single default instance and registers it with zf6.j. That instance
 * backs w, u and the case 4 lookup. v stores the v6a field, x reads it back with a fallback, and d
 * answers the numbered requests of its superclass.
 */
package unnamed;

public final class q6a extends zf6 {
    private static final q6a zzc;
    private static volatile oh6 zzd;
    private int zze;
    private int zzf;
    private v6a zzg;

    static {
        q6a instance = new q6a();
        zzc = instance;
        zf6.j(q6a.class, instance);
    }

    public final int t() {
        return this.zzf;
    }

    public static void v(q6a message, v6a value) {
        message.zzg = value;
        // Sets bit 0 of zze to record that zzg was assigned.
        message.zze |= 1;
    }

    public final v6a x() {
        v6a value = this.zzg;
        if (value == null) {
            // An unset field reads as v6a.w() instead of null.
            return v6a.w();
        }
        return value;
    }

    public static o6a w() {
        return (o6a) zzc.o();
    }

    public static q6a u(ae6 byteString, mf6 extensionRegistryLite) throws pg6 {
        return (q6a) zf6.h(zzc, byteString, extensionRegistryLite);
    }

    @Override
    public final Object d(int i) {
        // Cases follow the value in t6a.a at index i - 1, not i itself.
        switch (t6a.a[i - 1]) {
            case 1:
                return new q6a();
            case 2:
                return new o6a(zzc);
            case 3:
                Object[] objects = {"", "", ""};
                q6a defaultInstance = zzc;
                return new th6(defaultInstance, "", objects);
            case 4:
                return zzc;
            case 5:
                oh6 parser = zzd;
                if (parser == null) {
                    // Double-checked locking on the volatile zzd: the second read under the class
                    // lock stops two threads from each creating an xf6.
                    synchronized (q6a.class) {
                        parser = zzd;
                        if (parser == null) {
                            parser = new xf6();
                            zzd = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returned as a byte, not an int.
                return (byte) 1;
            default:
                // Throwing null raises a NullPointerException for any unmapped request.
                throw null;
        }
    }
}
