// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoSchemaInfo {
    public ProtoMessage4 protoMessage4;
    public String string;
    public Object[] objects2;
    public ProtoSchemaInfo(ProtoMessage4 protoMessage4, String string, Object[] objects2) {
        this.protoMessage4 = protoMessage4;
        this.string = string;
        this.objects2 = objects2;
    }
}
