// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageSchemas {
    public static MessageSchema create(MessageInfo messageInfo, SchemaSupport schemaSupport, EnumVerifier enumVerifier) {
        return null;
    }
}
