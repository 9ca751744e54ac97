// Stand-in for a piece of protobuf's runtime.
package unnamed;

public interface e86 {
    void merge(Object target, Object message);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, mh mh);

    void parseFrom(Object message, cc0 input, y46 extensionRegistry);

    GeneratedMessage newInstance();

    int getSerializedSize(MessageSchema2 message);

    int computeHash(GeneratedMessage generatedMessage);

    void writeTo(Object message, RequestBuilder writer);

    boolean isEqual(GeneratedMessage generatedMessage, GeneratedMessage generatedMessage1);

    default void mergeFrom(Object message, StreamReader reader, y46 y46) throws java.io.IOException {
        parseFrom(message, reader, y46);
    }
}
