// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class DefaultInstanceParser extends ProtoParser {
    public Object owner;

    public DefaultInstanceParser(Object owner) {
        this.owner = owner;
    }

}
