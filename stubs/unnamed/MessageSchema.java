// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageSchema {
    public void makeImmutable(Object message) {
        if (message instanceof ProtoMessage4) ((ProtoMessage4) message).markImmutable();
    }

    /** Reads the message's fields from the input; this schema has no field layout, so it reads none. */
    public void mergeFrom(Object message, StreamReader reader, y46 extensionRegistry) throws java.io.IOException {
    }
}
