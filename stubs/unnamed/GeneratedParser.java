// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class GeneratedParser extends MessageParser {
    public Object owner;

    public GeneratedParser(Object owner) {
        this.owner = owner;
    }

}
