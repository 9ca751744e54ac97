// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class DefaultParserWrapper extends MessageParser2 {
    public Object owner;

    public DefaultParserWrapper(Object owner) {
        this.owner = owner;
    }

}
