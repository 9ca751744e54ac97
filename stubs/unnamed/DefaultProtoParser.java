// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class DefaultProtoParser extends ProtoParser {
    public Object owner;

    public DefaultProtoParser(Object owner) {
        this.owner = owner;
    }

}
