// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoMessage2Builder {
    public ProtoMessage2 protoMessage2;
    public ProtoMessage2Builder(ProtoMessage2 protoMessage2) {
        this.protoMessage2 = protoMessage2;
    }
}
