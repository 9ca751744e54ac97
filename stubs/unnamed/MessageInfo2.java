// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageInfo2 {
    public ProtoMessage5 protoMessage5;
    public String string;
    public Object[] objects2;
    public MessageInfo2(ProtoMessage5 protoMessage5, String string, Object[] objects2) {
        this.protoMessage5 = protoMessage5;
        this.string = string;
        this.objects2 = objects2;
    }
}
