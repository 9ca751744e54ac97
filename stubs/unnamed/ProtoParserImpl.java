// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoParserImpl {
    public ProtoDataMessage protoDataMessage;
    public ProtoParserImpl(ProtoDataMessage protoDataMessage) {
        this.protoDataMessage = protoDataMessage;
    }
    public ProtoMessageOptions protoMessageOptions;
    public ProtoParserImpl(ProtoMessageOptions protoMessageOptions) {
        this.protoMessageOptions = protoMessageOptions;
    }
}
