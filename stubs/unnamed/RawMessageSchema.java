// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class RawMessageSchema extends MessageSchema {
    public SchemaSupport schemaSupport;
    public RawSchema rawSchema;
    public RawMessageSchema(SchemaSupport schemaSupport, RawSchema rawSchema) {
        this.schemaSupport = schemaSupport;
        this.rawSchema = rawSchema;
    }
}
