// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class GeneratedMessage2 {
    /**
     * Registers nothing, unlike protobuf, which keeps the default instance in a map by class.
     */
    public static void registerDefaultInstance(Class type, StatusMessage statusMessage) {
    }

    public Object dynamicMethod(int i) {
        return null;
    }

    public static void registerDefaultInstance(Class type, SettingsMessage3 settingsMessage3) {
    }

    public static Object parseFrom(SettingsMessage3 settingsMessage3, ByteStringValue byteStringValue, ExtensionRegistry extensionRegistry) {
        return null;
    }

    public static void registerDefaultInstance(Class type, ItemListMessage itemListMessage) {
    }

    /**
     * Returns null without reading, unlike protobuf, which parses a message from the input.
     */
    public static GeneratedMessage2 parsePartialFrom(ItemListMessage itemListMessage, StreamInput streamInput, ExtensionRegistry extensionRegistry) {
        return null;
    }

    public static void checkMessageInitialized(GeneratedMessage2 generatedMessage2) {
    }

    public static Object parsePartialFrom(ItemListMessage itemListMessage, byte[] byteArray, ExtensionRegistry extensionRegistry) {
        return null;
    }

    public static void registerDefaultInstance(Class type, ProtoSettings protoSettings) {
    }

    public static Object parsePartialFrom(ProtoSettings protoSettings, ByteStringValue byteStringValue, ExtensionLookup extensionLookup) {
        return null;
    }

    public static void registerDefault(Class type, ItemListProto itemListProto) {
    }

    public Object dispatch(int i) {
        return null;
    }
    // Protobuf's NEW_BUILDER is the fifth message method, asked for as dynamicMethod(5).
    public Object createBuilder() {
        return dynamicMethod(5);
    }
    public Object newBuilderForType() {
        return dynamicMethod(5);
    }
}
