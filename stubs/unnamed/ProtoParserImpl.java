// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoParserImpl extends ProtoParser {
    public ProtoMessage4 protoMessage4;
    public ProtoParserImpl(ProtoMessage4 protoMessage4) {
        this.protoMessage4 = protoMessage4;
    }
}
