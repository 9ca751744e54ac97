// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class GeneratedMessage {
    public static void registerDefaultInstance(Class type, ValueMessage valueMessage) {
    }

    public Object dynamicMethod(int i) {
        return null;
    }

    public UnknownFieldSet zzc;

    public Object i() {
        return null;
    }

    public Object t(int intValue) {
        return null;
    }

    public static void registerDefaultInstance(Class type, SettingsMessage4 settingsMessage4) {
    }

    public static void registerDefaultInstance(Class type, CacheEntryProto cacheEntryProto) {
    }

    public Object dispatch(int i) {
        return null;
    }
    public abstract Object createBuilder();
}
