// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoInfoBuilder extends ProtoParser {
    public ProtoMessageBase protoMessageBase;
    public ProtoInfoBuilder(ProtoMessageBase protoMessageBase) {
        this.protoMessageBase = protoMessageBase;
    }
}
