// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class GeneratedMessage implements MessageSchema2 {
    public static void registerDefaultInstance(Class type, ValueMessage valueMessage) {
    }

    public Object dynamicMethod(int i) {
        return null;
    }

    public UnknownFieldSet zzc;

    public GeneratedMessage i() {
        return null;
    }

    // Whether the instance is frozen; j() opens it for changes again.
    public boolean frozen;

    public boolean g() {
        return frozen;
    }

    public void j() {
        frozen = false;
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
    // Protobuf's NEW_BUILDER is the fifth message method, asked for as dynamicMethod(5).
    public Object createBuilder() {
        return dynamicMethod(5);
    }
}
