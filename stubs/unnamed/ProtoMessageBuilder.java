// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoMessageBuilder extends ProtoParser {
    public ProtoMessage4 protoMessage4;
    public ProtoMessageBuilder(ProtoMessage4 protoMessage4) {
        this.protoMessage4 = protoMessage4;
    }
}
